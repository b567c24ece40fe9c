package app.player

/** How far a playback is: its position and duration in milliseconds, and their ratio. */
class PlaybackProgress(val positionMs: Long = 0L, val durationMs: Long = 0L) {
    val fraction: Float get() = if (durationMs > 0) positionMs.toFloat() / durationMs else 0f
}
