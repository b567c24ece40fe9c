package app.playback.sync

import kotlinx.coroutines.CoroutineScope
import playerstate.forEachSource

/**
 * Runs a [SourceCollectJob] for the sources of the playback state.
 */
class PlaybackStateJob(val controller: ClearCacheEvent) : suspend (CoroutineScope) -> Unit
   {

    override suspend fun invoke(scope: CoroutineScope) {
        // One SourceCollectJob instance is shared by every source passed to it.
        controller.player.playbackState.forEachSource(SourceCollectJob(controller))
    }
}
