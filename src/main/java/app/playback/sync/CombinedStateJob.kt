/*
 * Suspending job that combines the player's time and status flows through a CombinedStateCollector
 * and collects the result; nothing is emitted until both flows have a value.
 */
package app.playback.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Combines the playback time and status flows through [CombinedStateCollector].
 */
class CombinedStateJob( val controller: ClearCacheEvent) : suspend (CoroutineScope) -> Unit
   {

    override suspend fun invoke(scope: CoroutineScope) {
            val time = controller.player.playbackState.time.flow
            val status = controller.player.playbackState.status.flow
            combine(time, status, CombinedStateCollector(controller, null)).collect()

    }
}
