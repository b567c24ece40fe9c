package app.analytics

import android.os.Handler
import app.analyticsevents.PlaybackAnalyticsEvent
import app.listeners.PlayerEventContinuation
import app.playerevents.EndEvent
import com.bitmovin.player.api.Player

/**
 * Hands the player's events to its analytics listeners (DispatchingFunction kinds 20 to 28); the end
 * goes to [endReporter]. While [reportDuration] is set, the next pause reports the duration instead.
 */
class PlayerListenerHub(
    val player: Player,
    val endReporter: EndReporter,
) {
    val listeners = mutableListOf<PlayerEventContinuation>()

    @JvmField
    var reportDuration = false

    fun interface EndReporter {
        fun report(event: EndEvent)
    }
}

/** Relays the player's analytics events to the tracker [tracker] names, on the main thread. */
class PlayerEventRelay(val tracker: String, val mainHandler: Handler, val send: (String, PlaybackAnalyticsEvent) -> Unit)
