package state

import app1001.common.domain.model.Episode
import app1001.common.domain.model.Media
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.VideoQuality
import localization.ExtrasHolder
import playback.PlayerEvent

/**
 * The player screen's state: the media, its source and DRM setup, playback, the ads, skip intro and
 * the next episode, and what the screen shows. The player's files name the same values in several
 * ways; the second names are the properties at the end. Times are in seconds unless named Ms.
 */
data class PlayerState(
    val media: Media? = null,
    val videoId: String = media?.asset?.id.orEmpty(),
    val debug: Boolean = false,
    val isRoyaUrl: Boolean = false,
    val skipProviderCheck: Boolean = false,
    val osnEnabled: Boolean = false,
    val playRequest: Any? = null,
    // The source: the middleware's content token, the CDN, the DRM and partner tokens.
    val authToken: String? = null,
    val cdnUrl: String = "",
    val drmEnabled: Boolean = false,
    val drmToken: String = "",
    val drmSession: String = "",
    val customData: String = "",
    val starzplaycookie: String = "",
    val token: String = "",
    val adTagUrl: String = "",
    val ispName: String = "",
    val ipAddress: String = "",
    val title: String = "",
    val extras: ExtrasHolder? = null,
    val ratingPromptThreshold: Int = 0,
    val isLoggedIn: Boolean = false,
    val isConnected: Boolean = true,
    val lastEvent: PlayerEvent? = null,
    // Playback.
    val isPlaying: Boolean = false,
    val isLive: Boolean = false,
    val isOfflinePlayback: Boolean = false,
    val startTime: Int = 0,
    val playbackStartedAt: Long = 0L,
    val position: Double = 0.0,
    val durationMs: Long = 0L,
    val progress: Double = 0.0,
    val maxProgress: Double = 1.0,
    val positionText: String = "",
    val durationText: String = "",
    // Ads.
    val isAdBreak: Boolean = false,
    val isAdActive: Boolean = false,
    val isAdPlaying: Boolean = false,
    val adDuration: Double = 0.0,
    val index: Int = 0,
    // The ad break's ads, and the one playing (from 1).
    val adsCount: Int = 0,
    val currentAd: Int = 0,
    // Skip intro and credits, from the cue points: the intro's start and end, the credits' start.
    val skipIntroStart: Int = Int.MIN_VALUE,
    val skipIntroEnd: Int = Int.MIN_VALUE,
    val creditsStart: Int = Int.MAX_VALUE,
    val isSkipIntroVisible: Boolean = false,
    // The next episode and its countdown.
    val autoPlayNext: Boolean = true,
    val isNextEpisodeVisible: Boolean = false,
    val isCountdownVisible: Boolean = false,
    val countdown: Int = 0,
    val showRecommendations: Boolean = false,
    val controls: List<Any?> = emptyList(),
    // Tracks and qualities, and the options' choices (a subtitle of -1 is off, a quality of -1 auto).
    val audioTracks: List<AudioTrack> = emptyList(),
    val subtitleTracks: List<SubtitleTrack> = emptyList(),
    val videoQualities: List<VideoQuality> = emptyList(),
    val selectedAudioTrackIndex: Int = 0,
    val selectedSubtitleTrackIndex: Int = -1,
    val selectedQualityIndex: Int = -1,
    val showTrackSelection: Boolean = false,
    // The screen.
    val controlsVisible: Boolean = true,
    val isInPictureInPicture: Boolean = false,
    val isOverlayHidden: Boolean = false,
    val badgeInfo: Any? = null,
    val volume: Int = 15,
    val isMuted: Boolean = false,
    val showErrorDialog: Boolean = false,
    val playerError: String? = null,
    val shouldFinish: Boolean = false,
) {
    val introStart: Int get() = skipIntroStart
    val introEnd: Int get() = skipIntroEnd
    val showSkipIntro: Boolean get() = isSkipIntroVisible
    val showNextEpisode: Boolean get() = isNextEpisodeVisible
    val isAutoplayEnabled: Boolean get() = autoPlayNext
    val areControlsVisible: Boolean get() = controlsVisible
    val contentVisible: Boolean get() = controlsVisible
    val currentPosition: Double get() = position
    val positionSeconds: Double get() = position
    val totalDuration: Double get() = maxProgress
    val contentToken: String? get() = authToken
    val qualities: List<Pair<String, Int>> get() = videoQualities.map { (it.label ?: it.id) to it.bitrate }
    val nextEpisodeCountdown: Int? get() = if (isCountdownVisible) countdown else null
    val nextEpisode: Episode? get() = (media as? app1001.common.domain.model.EpisodeMedia)?.next
    /** While an ad plays, the player's position is the ad's: here in milliseconds. */
    val adPosition: Long get() = (position * 1000).toLong()
}
