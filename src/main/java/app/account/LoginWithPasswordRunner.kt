/*
 * Logs in with the username and stored reset token, marks the state logged in, and stores user
 * credentials when they can be fetched.
 */
package app.account

import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthPasswordError
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loginWithPasswordRunner(
    username: String,
    repository: AuthRepository
): Result<Boolean> {
    return runCatchingWithLog {
        val resetToken = repository.state.resetToken
        val loginSkipped = false
        repository.api()
            .loginWithPassword(username, resetToken)
            .message

        if (!loginSkipped) {
            repository.state.loggedIn = true
            // Nested so that a credentials failure only skips storing them, and the login still
            // succeeds.
            runCatchingWithLog {
                repository.api().userCredentials()
            }.getOrNull()?.let { credentials ->
                repository.state.userCredentials = credentials
            }
        }
        !loginSkipped
    }.recoverCatching { error ->
        if (error is ApiException) {
            // ApiException codes map to AuthPasswordError, and other errors become UnknownError.
            throw AuthPasswordError.getError(error.error.code())
        } else {
            throw AuthApiError.UnknownError
        }
    }
}
