// Bitmovin Player SDK internal (stand-in): a part of the player that listens to its events until disposed.
package app.playback.common

interface PlaybackEventListener {
    fun dispose()
}
