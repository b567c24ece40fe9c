package tracking

import app1001.analytics.Analytics

/** The app's analytics tracker, as the player's playback events reach it. */
fun analyticsTracker(): PlaybackEventTracker = PlaybackEventTracker(Analytics.tracker())

/** A playback event goes to the trackers under its tap name, with the video, the asset and its data. */
class PlaybackEventTracker(private val tracker: Analytics.Tracker) {
    fun track(event: analytics.AnalyticsEvent) = tracker.logEvent {
        name = event.adobeTap
        put("video_id", event.videoId)
        put("asset_id", event.asset.id)
        put("asset_title", event.asset.title)
        event.data.forEach { (key, value) -> put(key, value) }
    }
}
