/*
 * Suspends in run, forwarding each cast session state value to a StateCollector.
 */
package app.playback.cast

import app.player.dispatch.StateCollector

class CastStateCollector(
    private val controller: CastStateHolder
) {

    suspend fun run() {
        controller.store.castState().sessionState.state.collect(StateCollector(controller, 26))
    }
}
