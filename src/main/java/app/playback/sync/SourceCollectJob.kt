package app.playback.sync

import flowutil.ImageCollector
import flowutil.MappedFlow
import playerstate.FlowCollectorAdapter

/**
 * Collects the events of the given source into the controller's duration state.
 */
class SourceCollectJob(val controller: ClearCacheEvent) : suspend (String) -> Unit
   {

    override suspend fun invoke( p: String) {
             controller.player.lookup(FlowCollectorAdapter::class, p).let {
                  // The cast fails if the lookup for this source returns anything other than a
                  // FlowCollectorAdapter.
                  val events = (it as FlowCollectorAdapter).events.flow
                 // Values end up in the controller's duration state, which StateCollector mode 1
                 // observes.
                 Ve.h0_2.m(MappedFlow(events, 5)).collect(ImageCollector(controller.durationState,2))
             }
    }
}
