package app.di

import app.player.dispatch.StateCollector
import mobile.app.Mobile1001Activity

/**
 * Collects the activity's view-model events for the lifetime of the coroutine.
 */
class ActivityEventCollector(
    private val activity: Mobile1001Activity,
) {
    suspend fun run() {
                // Suspends until the events flow completes or the calling coroutine is cancelled.
                activity.baseViewModel.events.collect(
                    StateCollector(activity, 18),
                )
    }
}
