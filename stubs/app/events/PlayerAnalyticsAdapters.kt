// Stand-in for the Bitmovin analytics collector's player and Cast adapters (an SDK no registry here serves),
// under the names the app's merged function references call: the player's events move the collector's state
// machine and note what the collector reports (speed, mute, audio, fullscreen, live or on demand, errors).
package app.events

import com.bitmovin.player.api.Player
import conversion.ErrorCode
import playerevents.AudioEvent
import playerevents.PauseEvent
import playerevents.PlaybackSpeedEvent
import playerevents.QualityEvent
import statemachine.PlayerConstants
import statemachine.PlayerStateMachine

class BitmovinPlayerAdapter(private val player: Player) {
    val stateMachine = PlayerStateMachine()
    var pendingSourceLoad = true
    var playbackSpeed = 1f
    var muted = false
    var audioLanguage: String? = null
    var fullscreen = false
    var live = false
    val errors = mutableListOf<ErrorCode>()

    fun currentPosition(): Long = (player.currentTime * 1000).toLong()

    fun reportError(error: ErrorCode) {
        errors += error
        stateMachine.transitionState(PlayerConstants.ERROR, currentPosition())
    }

    companion object {
        @JvmStatic fun handlePlaybackSpeed(adapter: BitmovinPlayerAdapter, event: PlaybackSpeedEvent) { adapter.playbackSpeed = event.speed }
        @JvmStatic fun handlePlayRequest(adapter: BitmovinPlayerAdapter) { adapter.stateMachine.startupTime = System.currentTimeMillis() }
        @JvmStatic fun handlePlaybackFinished(adapter: BitmovinPlayerAdapter) = adapter.move(PlayerConstants.EXIT)
        @JvmStatic fun handleMute(adapter: BitmovinPlayerAdapter) { adapter.muted = adapter.player.isMuted }
        @JvmStatic fun handleAudio(adapter: BitmovinPlayerAdapter, event: AudioEvent) { adapter.audioLanguage = event.newAudioTrack?.language }
        @JvmStatic fun handleFullscreen(adapter: BitmovinPlayerAdapter) { adapter.fullscreen = !adapter.fullscreen }
        @JvmStatic fun handleStop(adapter: BitmovinPlayerAdapter) = adapter.move(PlayerConstants.EXIT)
        @JvmStatic fun handleResume(adapter: BitmovinPlayerAdapter) = adapter.move(PlayerConstants.PLAYING)
        @JvmStatic fun handlePause(adapter: BitmovinPlayerAdapter, event: PauseEvent) {
            adapter.stateMachine.transitionState(PlayerConstants.PAUSE, (event.time * 1000).toLong())
        }
        @JvmStatic fun handleAdBreakStarted(adapter: BitmovinPlayerAdapter) = adapter.move(PlayerConstants.AD)
        @JvmStatic fun handleVodSourceLoaded(adapter: BitmovinPlayerAdapter) { adapter.live = false }
        @JvmStatic fun handleLiveSourceLoaded(adapter: BitmovinPlayerAdapter) { adapter.live = true }
        @JvmStatic fun handlePopupShown(adapter: BitmovinPlayerAdapter) = adapter.move(PlayerConstants.PAUSE)
    }

    private fun move(state: String) = stateMachine.transitionState(state, currentPosition())
}

/** The Cast session's adapter: the bitrate last played. */
class CastAdapter {
    var bitrate = 0

    companion object {
        @JvmStatic fun handleQuality(adapter: CastAdapter, event: QualityEvent) { adapter.bitrate = event.bitrate }
    }
}
