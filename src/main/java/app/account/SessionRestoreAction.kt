/*
 * Trades the current Firebase user's ID token for server tokens, unless auth and refresh tokens
 * are already stored. Success(true) means the exchange ran, success(false) means it was skipped,
 * and a failure marks the user logged out.
 */
package app.account

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import logging.runCatchingWithLog

class SessionRestoreAction(
    private val repository: AuthRepository,
) {
    suspend operator fun invoke(): Result<Boolean> {
        val result = restoreSession()
        // Only failures clear the flag; the success(false) exits leave it as it is.
        if (result.isFailure) {
            // A failed restore always leaves the user logged out.
            repository.resetToken.setLoggedIn(false)
        }
        return result
    }

    private suspend fun restoreSession(): Result<Boolean> = runCatchingWithLog {
        val tokenManager = repository.resetToken
        val existingAuth = tokenManager.authToken
        val existingRefresh = tokenManager.refreshToken

        // Both tokens present means a session already exists, so this exits restoreSession early.
        if (!existingAuth.isNullOrEmpty() && !existingRefresh.isNullOrEmpty()) {
            return Result.success(false)
        }

        val firebaseUser = FirebaseAuth.getInstance().currentUser ?: return Result.success(false)
        val freshIdToken = firebaseUser.getIdToken(false).await().token
            .takeIf { !it.isNullOrEmpty() } ?: return Result.success(false)

        // Stored before fetchTokens, so that call runs with the Firebase token as the auth token.
        tokenManager.setAuthTokens(resetToken = "", authToken = freshIdToken, refreshToken = "")

        val tokens = repository.authApi().fetchTokens()
        tokenManager.setAuthTokens(
            resetToken = tokens.resetToken,
            authToken = tokens.authToken,
            refreshToken = tokens.refreshToken,
        )

        runCatchingWithLog { FirebaseAuth.getInstance().signOut() }

        // Credentials are optional: a failure is logged and the restore still succeeds.
        val credentials = runCatchingWithLog { repository.authApi().fetchUserCredentials() }.getOrNull()
        credentials?.let { tokenManager.setUserCredentials(it) }
        // An empty server auth token leaves the user logged out, yet the restore still returns
        // true.
        tokenManager.setLoggedIn(!tokens.authToken.isNullOrEmpty())

        true
    }
}
