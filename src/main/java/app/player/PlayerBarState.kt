package app.player

/** Where the player bar's media is: being loaded, buffering, playing, paused, or nothing loaded (idle). */
enum class PlaybackStatus { IDLE, LOADING, BUFFERING, PLAYING, PAUSED }

/**
 * What the player bar shows: the track (its title, its artist line and its picture), the playback's status and its
 * position and duration in milliseconds (the progress shows only when both are known and not hidden).
 */
data class PlayerState(val info: Info = Info()) {
    data class Track(val title: String = "", val artist: String = "", val artwork: String? = null)

    data class Info(
        val track: Track = Track(),
        val status: PlaybackStatus = PlaybackStatus.IDLE,
        val position: Long = 0L,
        val duration: Long = 0L,
        val progressHidden: Boolean = false,
        val progressUnavailable: Boolean = false,
    )
}
