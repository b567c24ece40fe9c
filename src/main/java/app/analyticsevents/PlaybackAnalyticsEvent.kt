package app.analyticsevents

/** A playback event as the analytics relay sends it (its name and when, in seconds of the content). */
class PlaybackAnalyticsEvent(val name: String, val position: Double)
