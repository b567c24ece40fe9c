/*
 * Records a ClearCacheEvent and then shows a notification from the stored context, tag, title and
 * message; case 0 records PRIMARY and any other case SECONDARY.
 */
package app.ui.actions

import android.content.Context
import app.functions.Action2
import app.json.AnalyticsRegistry
import app.util.EventTracker
import app.util.NotificationHelper

class NotificationAction(
    private val context: Context,
    private val tag: String,
    private val title: String,
    private val message: String,
    private val dispatchCase: Int
) : Action2 {
    override fun invoke() {
        when (dispatchCase) {
            0 -> {
                // Tracking comes first, so the event is recorded even if showing the notification
                // throws.
                AnalyticsRegistry.bus.track(ClearCacheEvent.PRIMARY)
                NotificationHelper.show(context, tag, title, message)
            }
            else -> {
                AnalyticsRegistry.bus.track(ClearCacheEvent.SECONDARY)
                NotificationHelper.show(context, tag, title, message)
            }
        }
    }
}
