/*
 * Posts one notification per tag on a single channel of default importance, creating that channel
 * on every call. The notification id is always 0, so a later call with the same tag replaces the
 * earlier notification.
 */
package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/** Shows the app's notifications: one per tag, with its title and message, on the app's channel. */
object NotificationHelper {
    private const val CHANNEL = "app1001"

    @JvmStatic
    fun show(context: Context, tag: String, title: String, message: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists keeps it and may only update its name. The
        // channel is named after the app's label.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, context.applicationInfo.loadLabel(context.packageManager), NotificationManager.IMPORTANCE_DEFAULT))
        // Notification.Builder with a channel id needs API level 26 or higher.
        val notification = android.app.Notification.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(message)
            .build()
        manager.notify(tag, 0, notification)
    }
}
