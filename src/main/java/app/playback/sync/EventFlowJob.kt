package app.playback.sync

import kotlinx.coroutines.CoroutineScope

/**
 * Feeds the duration state into [StateCollector] mode 1.
 */
class EventFlowJob( val controller: ClearCacheEvent) : suspend (CoroutineScope) -> Unit
   {

    override suspend fun invoke(scope: CoroutineScope) {
           // Each duration change, including null for unknown, becomes a schedule marker.
           controller.durationState.collect(StateCollector(controller,1))
    }
}
