package network

import app1001.common.service.login.model.SubscriptionResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

/** The middleware's account calls. */
class AccountApi(private val client: HttpClient) {
    suspend fun loadSubscription(): SubscriptionResponse = client.get("svod/subscription").body()
}
