package network

import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.isp.IspUserResponse
import app1001.common.domain.model.subscription.EligibilityStatus
import app1001.common.domain.model.telecoms.TelecomVerifyOtpResponse
import app.lambdas.ApiClient
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.Serializable
import source.LocalUserAuthDataSource

/** The middleware's ISP calls, and the ISP's user info at the URL its detection gave. */
class IspApi(private val client: HttpClient, private val auth: LocalUserAuthDataSource) {
    @Serializable private class EligibilityRequest(val username: String, val ispName: String)

    // status is ELIGIBLE, NOT_ELIGIBLE or (claimed) anything else.
    @Serializable private class IspUser(
        val ispData: IspUserResponse.IspData? = null,
        val status: String? = null,
        val packageType: String = "",
        val redirectionUrl: String? = null,
    )

    private fun IspUser.toResponse() = IspUserResponse(
        ispData,
        when (status) {
            "ELIGIBLE" -> EligibilityStatus.ELIGIBLE
            "NOT_ELIGIBLE" -> EligibilityStatus.NOT_ELIGIBLE
            else -> null
        },
        packageType,
        redirectionUrl,
    )

    suspend fun detect(): ISPResponse = client.get("isp/detect").body()

    suspend fun eligibility(username: String, ispName: String): IspUserResponse =
        client.post("isp/eligibility") { setBody(EligibilityRequest(username, ispName)) }.body<IspUser>().toResponse()

    // True when the subscriber's package was granted to the signed-in user.
    suspend fun claim(username: String, ispName: String): Boolean =
        client.post("isp/claim") { setBody(EligibilityRequest(username, ispName)) }.body()

    @Serializable private class TelecomOtpRequest(val phone: String, val code: String? = null)

    // The signed-in user's telecom texts a code to the phone.
    suspend fun sendTelecomOtp(phone: String) {
        client.post("svod/telecom/otp/send") { setBody(TelecomOtpRequest(phone)) }
    }

    // Whether the telecom accepted the code, which activates its package.
    suspend fun verifyTelecomOtp(phone: String, code: String): TelecomVerifyOtpResponse =
        client.post("svod/telecom/otp/verify") { setBody(TelecomOtpRequest(phone, code)) }.body()

    // The ISP's user behind the auto-login token.
    suspend fun userInfo(url: String, token: String): IspUserResponse =
        ApiClient.createClient(url, mapOf("Authorization" to "Bearer $token"), auth).use { it.get {}.body<IspUser>() }.toResponse()
}
