package app.cast.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** A state that is loaded but not ready has nothing to show, so the splash is over at once. */
class ReadyEffect(
    private val onComplete: () -> Unit,
    private val state: State<*>,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = state.value as AppViewState
        if (current.isLoaded && !current.isReady) {
            onComplete()
        }
    }
}
