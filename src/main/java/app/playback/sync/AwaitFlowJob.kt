/*
 * Suspending job that takes the player's playback status flow and passes it, with a new
 * ContentLoadKeyContinuation, to Ve.h0_2.o.
 */
package app.playback.sync

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [ContentLoadKeyContinuation] against the playback status flow.
 */
class AwaitFlowJob( val controller: ClearCacheEvent) : suspend (CoroutineScope) -> Unit
   {

    override suspend fun invoke(scope: CoroutineScope) {
            val statusFlow = controller.player.playbackState.status.flow
           Ve.h0_2.o(statusFlow, ContentLoadKeyContinuation(2, null))
    }
}
