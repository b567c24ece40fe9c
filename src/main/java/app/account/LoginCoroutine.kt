/*
 * Signs in with a username and the stored account id, then stores the returned tokens and the
 * login flag. Credentials are fetched as a best-effort step. The Result holds true when an auth
 * token came back, and false when none came back or the server rejected the credentials. Any other
 * error becomes a failure, which is logged and reported. Cancellation is always rethrown.
 */
package app.account

import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthLoginError
import http.ErrorType
import java.util.concurrent.CancellationException
import network.ApiException
import reporting.CrashReporter
import responses.readBody
import timber.log.Timber

internal suspend fun MiddlewareApi.login(username: String): Result<Boolean> = runCatching {
    try {
        // An empty stored account id is sent as null.
        val accountId = account.id.ifEmpty { null }
        val response = authApi().signIn(
            username = username,
            accountId = accountId
        )

        val isLoggedIn = !response.authToken.isNullOrEmpty()

        if (isLoggedIn) {
            prepareSession()
            // User data is cleared before the new tokens are written below, so the clear does not
            // remove them.
            tokenManager.clearUserData()
        }

        // Tokens and the flag are stored even when no auth token arrived, in which case the flag
        // is false.
        tokenManager.setAuthTokens(response.resetToken, response.authToken, response.refreshToken)
        tokenManager.setLoggedIn(isLoggedIn)

        // Fetch user credentials; a failure here is logged and does not fail the login
        runCatching { authApi().fetchCredentials() }
            .onFailure { error ->
                if (error is CancellationException) throw error
                Timber.tag("runCatchingWithLog")
                Timber.d(error, "Error: %s", error.message)
                CrashReporter.report(null, error)
            }
            .getOrNull()
            ?.let { tokenManager.setUserCredentials(it) }

        isLoggedIn
    } catch (e: ApiException) {
        val errorMessage = e.errorBody.readBody(Charsets.UTF_8)
        val errorType = e.errorBody.errorType()

        // Only an INVALID error whose body reads INVALID_CREDENTIALS (in any case) counts as a
        // plain false. Every other API error is rethrown as a typed login error.
        when {
            // Special case: Invalid credentials for sign in
            errorType == ErrorType.INVALID && errorMessage.equals("INVALID_CREDENTIALS", ignoreCase = true) -> {
                false
            }
            else -> throw AuthLoginError.getError(errorType, errorMessage)
        }
    } catch (e: Exception) {
        // A login error thrown by the branch above is not caught here.
        if (e is CancellationException) throw e
        throw AuthApiError.UnknownError
    }
}.onFailure { error ->
    if (error is CancellationException) throw error
    Timber.tag("runCatchingWithLog")
    Timber.d(error, "Error: %s", error.message)
    CrashReporter.report(null, error)
}
