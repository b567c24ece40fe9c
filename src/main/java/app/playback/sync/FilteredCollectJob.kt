package app.playback.sync

import flowops.TransformCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Feeds the playback source flow through a [TransformCollector] into [StateCollector] mode 2.
 */
class FilteredCollectJob( val controller: ClearCacheEvent) : suspend (CoroutineScope) -> Unit
   {

    override suspend fun invoke(scope: CoroutineScope) {
        val sourceFlow = controller.player.playbackState.source.flow
        val ref = kotlin.jvm.internal.x_2()
          // Source values pass through the TransformCollector before mode 2 calls
          // handleSourceChange, and each run gets a fresh ref.
          sourceFlow.collect(TransformCollector(16, ref, StateCollector(controller,2)))

    }
}
