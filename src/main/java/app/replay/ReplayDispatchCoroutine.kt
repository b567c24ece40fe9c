package app.replay

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The replay dispatcher's loop (kind 1): runs each piece of work queued on its event channel in
 * turn, for as long as the replay's scope lives.
 */
class ReplayDispatchCoroutine(
    private val dispatcher: ReplayDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (event in dispatcher.eventChannel) {
            runCatching { (event as () -> Any?).invoke() }.onFailure { dispatcher.owner.logError("Replay event failed: $it") }
        }
    }
}
