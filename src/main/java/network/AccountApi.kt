package network

import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.service.login.model.PasswordRequest
import app1001.common.service.login.model.PasswordResponse
import app1001.common.service.login.model.SubscriptionResponse
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.serialization.json.JsonObject
import io.ktor.client.request.put

/** The middleware's account calls. */
class AccountApi(private val client: HttpClient) {
    /** Sets the password of the user the reset token was given to. */
    suspend fun loginWithPassword(password: String, resetToken: String): PasswordResponse =
        client.post("svod/users/password") { setBody(PasswordRequest(password, resetToken)) }.body()

    suspend fun userCredentials(): UserCredentials = client.get("svod/users/credentials").body()

    suspend fun loadSubscription(): SubscriptionResponse = client.get("svod/subscription").body()

    /** The user's subscriptions for the subscription screens, latest first. */
    suspend fun loadLatestSubscriptions(): JsonObject = client.get("svod/subscriptions/latest").body()

    suspend fun safeMode(): SafeModeBody = client.get("svod/users/safe-mode").body()

    suspend fun setSafeMode(enabled: Boolean) {
        client.put("svod/users/safe-mode") { setBody(SafeModeBody(enabled)) }
    }

    /** Activates a store purchase as the user's subscription. */
    suspend fun activateSubscription(request: ActivateSubscriptionRequest): SubscriptionResponse =
        client.post("svod/subscription/activate") { setBody(request) }.body()

    /** The ISP's page where its subscriber renews or upgrades, for the ISP [key]. */
    suspend fun fetchIspRedirection(key: String): IspRedirection = client.get("isp/$key/redirection").body()
}

@kotlinx.serialization.Serializable
data class IspRedirection(val redirectionUrl: String? = null)
