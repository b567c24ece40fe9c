/*
 * Logs in through the auth API, stores the returned tokens and logged-in flag, then loads user
 * credentials on a best-effort basis; HTTP failures become either a false result or a mapped login
 * error.
 */
package app.account

import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthLoginError
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.cancellation.CancellationException

/**
 * Logs in with the given credentials, stores the returned tokens and loads the user's credentials.
 * Returns false when the server rejects the credentials.
 */
suspend fun loginWithCredentials(
  repository: MiddlewareApi,
  login: String,
  credentials: String,
): Result<Boolean> = runCatchingWithLog {
  try {
    val tokenManager = repository.tokenManager
    // An empty user id is sent as null client state.
    val clientState = repository.currentUser.id.ifEmpty { null }
    val response = repository.authApi().login(login, credentials, clientState)
    tokenManager.setAuthTokens(
      response.resetToken,
      response.authToken,
      response.refreshToken,
    )
    // Counts as logged in only when a non-empty auth token came back.
    val loggedIn = !response.authToken.isNullOrEmpty()
    tokenManager.setLoggedIn(loggedIn)
    // Wrapped separately so a failed credentials load leaves the login successful.
    runCatchingWithLog { repository.authApi().loadCredentials() }
      .getOrNull()
      ?.let { tokenManager.setUserCredentials(it) }
    loggedIn
  } catch (e: Exception) {
    // Cancellation is rethrown so it is not turned into an auth error.
    if (e is CancellationException) throw e
    if (e !is ResponseException) {
      throw AuthApiError.UnknownError
    }
    val errorBody = e.response.bodyAsText(Charsets.UTF_8)
    val status = e.response.status
    // A 401 whose body contains the code, in any case, yields false rather than a failure.
    if (status == HttpStatusCode.Unauthorized && errorBody.contains(CredentialsErrorCode, ignoreCase = true)) {
      return@runCatchingWithLog false
    }
    // Any other HTTP error is turned into a login error from its status and body.
    throw AuthLoginError.getError(status, errorBody)
  }
}

private const val CredentialsErrorCode = "INVALID_CREDENTIALS"
