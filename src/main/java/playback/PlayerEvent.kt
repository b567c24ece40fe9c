package playback

/** What happened to the player's screen or source, as its reducer (player.ContentSource kind 0) handles it. */
interface PlayerEvent

/** The app went to the background while playing. */
data object SuspendEvent : PlayerEvent, app.player.PlayerErrorState
