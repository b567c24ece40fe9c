package app1001.common.player

/**
 * What the player screen asks of the player's view model: the activity's lifecycle, the controls'
 * taps and the track and error dialogs' choices.
 */
sealed class MediaPlayerEvent {
    data object Pause : MediaPlayerEvent()
    data object Stop : MediaPlayerEvent()
    data object Destroy : MediaPlayerEvent()
    data object Back : MediaPlayerEvent()
    data object ToggleControls : MediaPlayerEvent()
    data object TogglePlayPause : MediaPlayerEvent()
    data object ToggleMute : MediaPlayerEvent()
    data class SeekBy(val seconds: Double) : MediaPlayerEvent()
    data class SeekTo(val seconds: Double) : MediaPlayerEvent()
    data object SkipIntro : MediaPlayerEvent()
    data object PlayNext : MediaPlayerEvent()
    data class ToggleAutoplay(val enabled: Boolean) : MediaPlayerEvent()
    data object ShowTrackSelection : MediaPlayerEvent()
    data object DismissTrackSelection : MediaPlayerEvent()
    data class SelectAudioTrack(val index: Int) : MediaPlayerEvent()
    data class SelectSubtitleTrack(val index: Int) : MediaPlayerEvent()
    data class SelectQuality(val index: Int) : MediaPlayerEvent()
    data object Retry : MediaPlayerEvent()
    data object Close : MediaPlayerEvent()
}
