package app.playback.sync

import kotlinx.coroutines.CoroutineScope

/**
 * Feeds the playback range flow into [StateCollector] mode 0.
 */
class EventCollectionJob(val controller: ClearCacheEvent) : suspend (CoroutineScope) -> Unit
   {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = controller.player.playbackState.ranges.flow
            // This suspends until the range flow completes or the calling coroutine is cancelled.
            flow.collect(StateCollector(controller, 0))
    }
}
