package app.playback.sync

import kotlinx.coroutines.CoroutineScope

/**
 * Feeds the ad schedule entries into [StateCollector] mode 3.
 */
class ProgressCollectJob( val controller: ClearCacheEvent) : suspend (CoroutineScope) -> Unit
   {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every change to the entries re-evaluates the busy state, and the emitted entries
        // themselves are ignored.
        controller.adSchedule.entries.flow.collect(StateCollector(controller,3))
    }
}
