package app.playback

/** What plays the app's media: the main screen's playback events. */
typealias PlaybackController = app.di.EventForwarder

/** A playback of a title. */
class PlaybackSession(val title: String = "")
