/*
 * Reacts to license events in one of two ways, chosen by kind. Kind 0 treats the event as a
 * PlaybackError: a denied or invalid license marks the registry unlicensed, optionally posts a
 * notification and hands the error to the service. Any other kind ignores the event, refreshes the
 * licensed flag from the state and sends an INIT action to the download service.
 */
package app.download

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.media3.common.util.NotificationUtil
import errorcodes.ErrorType
import licensing.LicenseState
import offlinestate.OfflineRegistry
import playerevents.PlaybackError
import tv.app1001.android.R

class LicenseEventHandler(private val state: LicenseState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                // A null or differently typed event throws here, so callers must only register
                // kind 0 for playback errors.
                val event = event as PlaybackError
                when (event.type) {
                    ErrorType.LICENSE_DENIED,
                    ErrorType.LICENSE_INVALID -> {
                        OfflineRegistry.isLicensed = false
                        val channelId = state.notificationChannelId
                        // Without a channel id the notification is skipped, but the flag and the
                        // service's error handling still run.
                        if (channelId != null) {
                            val context = state.context
                            val notification = NotificationCompat.Builder(context, channelId)
                                .setSmallIcon(R.drawable.exo_legacy_controls_play)
                                .setContentTitle("License Error")
                                .setStyle(NotificationCompat.BigTextStyle().bigText("Player license was denied"))
                                .build()
                            // A fixed id means later license errors replace this notification
                            // rather than adding new ones.
                            NotificationUtil.setNotification(context, 795081, notification)
                        }

                        state.service.handleLicenseError()
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }

            else -> {
                // The event argument is unused on this path; the flag comes only from the state's
                // own check.
                OfflineRegistry.isLicensed = state.isLicenseValid()
                val service: Context = state.service
                // The intent targets the service's runtime class, so a subclass receives the INIT
                // action.
                val intent = Intent(state.context, service.javaClass)
                    .setAction("androidx.media3.exoplayer.downloadService.action.INIT")
                // startService can throw IllegalStateException, for instance when the app may not
                // start services from the background; the failure is logged and swallowed.
                try {
                    service.startService(intent)
                } catch (e: IllegalStateException) {
                    u2.b_2.n("Bitmovin", "Could not reinit downloadService, after granted license")
                    e.printStackTrace()
                }
            }
        }
    }
}
