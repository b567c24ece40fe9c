// Bitmovin Player SDK internal (stand-in): the player's playback control, seeking in a live stream or in on-demand
// content (isInternal: a seek the SDK makes itself, not the user's).
package player

interface PlaybackController {
    fun isLive(): Boolean

    fun seekLive(time: Double, isInternal: Boolean)

    fun seekTo(time: Double, isInternal: Boolean)
}
