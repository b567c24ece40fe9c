package app.main.actions

import app1001.common.domain.model.AuthState
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Watches the auth state as it is shared, chosen by kind. Kind 2 logs each state.
 */
class AuthStateObserver(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AuthState) -> Unit {
    override suspend fun invoke(authState: AuthState) {
        if (kind == 2) {
            Timber.d("auth state: logged in %s", authState.isLoggedIn)
        }
    }
}
