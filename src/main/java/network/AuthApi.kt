package network

import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.login.PasswordRegexRule
import app1001.common.domain.model.subscription.AuthTokenResponse
import app1001.common.service.login.model.ContinueWatchingResponse
import app1001.common.service.login.model.LoginRequest
import app1001.common.service.login.model.LoginResponse
import app1001.common.service.login.model.OtpRequest
import app1001.common.service.login.model.PasswordStateRequest
import app1001.common.service.login.model.PasswordStateResponse
import app1001.common.service.login.model.SignInRequest
import app1001.common.domain.model.mika.BrandingResponse
import io.ktor.client.request.parameter
import app1001.common.service.login.model.RefreshRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import source.LocalUserAuthDataSource

/** The middleware's sign-in and session calls. */
class AuthApi(private val client: HttpClient, private val auth: LocalUserAuthDataSource) {
    suspend fun login(login: String, password: String, clientState: String?): LoginResponse =
        client.post("svod/users/login") { setBody(LoginRequest(login, password, clientState)) }.body()

    suspend fun signIn(username: String, accountId: String?): LoginResponse =
        client.post("svod/users/sign-in") { setBody(SignInRequest(username, accountId)) }.body()

    /** Texts a new OTP code to the phone, for the OTP sign-in and the forgotten password. */
    suspend fun sendOtp(phone: String) {
        client.post("svod/otp/send") { setBody(OtpRequest(phone)) }
    }

    /** Checks the code texted to the phone; the sign-in of that phone's user follows. */
    suspend fun verifyOtp(phone: String, code: String) {
        client.post("svod/otp/verify") { setBody(OtpRequest(phone, code)) }
    }

    suspend fun passwordState(phone: String): PasswordStateResponse =
        client.post("svod/users/password-state") { setBody(PasswordStateRequest(phone)) }.body()

    /** The rules a new password must meet. */
    suspend fun passwordRules(): List<PasswordRegexRule> = client.get("svod/users/password-rules").body()

    suspend fun getBranding(subscriptionKey: String): BrandingResponse =
        client.get("config/branding") { parameter("subscriptionKey", subscriptionKey) }.body()

    suspend fun loadCredentials(): UserCredentials = client.get("svod/users/credentials").body()

    suspend fun fetchUserCredentials(): UserCredentials = loadCredentials()

    suspend fun fetchCredentials(): UserCredentials = loadCredentials()

    /** Exchanges the stored identity-provider token for the middleware's tokens. */
    suspend fun fetchTokens(): LoginResponse = client.post("svod/users/token").body()

    /** Trades the stored refresh token for new tokens, which are stored. */
    suspend fun refresh() {
        val tokens: LoginResponse = client.post("svod/users/refresh") {
            setBody(RefreshRequest(auth.getRefreshToken()))
        }.body()
        auth.setAuthTokens(tokens.resetToken, tokens.authToken, tokens.refreshToken)
    }

    /** Ends the session of the stored auth token. */
    suspend fun logout() {
        client.post("svod/users/logout")
    }

    /** Deletes the account of the stored auth token's user. */
    suspend fun deleteAccount() {
        client.delete("svod/users")
    }

    suspend fun continueWatching(): ContinueWatchingResponse = client.get("svod/accounts/continue-watching").body()

    /** The token the player plays the content with; the middleware gives it only to an entitled user. */
    suspend fun contentToken(contentId: String): AuthTokenResponse = client.get("svod/content/$contentId/token").body()

    suspend fun prefetchToken(contentId: String): AuthTokenResponse = contentToken(contentId)

    // The signed-in user's standing with a partner endpoint (its status is "ok" when it serves the user).
    suspend fun checkEndpoint(endpointId: String): StatusResponse = client.get("svod/status/$endpointId").body()
}
