package app.tasks

import app.analytics.PlayerEventRelay
import app.analyticsevents.PlaybackAnalyticsEvent

/** Sends a playback event to the relay's tracker (kind 5), posted on the main thread. */
class HttpRequestBuilder(
    private val relay: PlayerEventRelay,
    private val kind: Int,
    private val event: PlaybackAnalyticsEvent,
    private val tracker: String,
) : Runnable {
    override fun run() = relay.send(tracker, event)
}
