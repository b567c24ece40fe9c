package app.di

import app.player.dispatch.StateCollector
import mobile.app.Mobile1001Activity

/**
 * Collects the activity's view-model events for the lifetime of the coroutine. Kind 17 is the
 * application status's observer that startup routing registers, over the status state.
 */
class ActivityEventCollector(
    private val target: Any,
    private val kind: Int,
) {
    constructor(activity: Mobile1001Activity) : this(activity, 18)

    suspend fun run() {
                val activity = target as Mobile1001Activity
                // Suspends until the events flow completes or the calling coroutine is cancelled.
                activity.baseViewModel.events.collect(
                    StateCollector(activity, 18),
                )
    }
}
