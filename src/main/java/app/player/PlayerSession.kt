package app.player

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ContentTokenLoader
import app.account.MiddlewareApi
import app.component.ComponentOwner
import app.config.PreferencesRepository
import app.content.loader.MediaDetailRepository
import app.di.AppComponent
import app.di.ComponentApplication
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Media
import app1001.common.domain.model.Movie
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.player.MediaPlayerEvent
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.BitmovinLicenseHelper
import usecase.LocalBookmarks

/** What the player screen shows. Positions and durations of the asset are in seconds unless named Ms. */
data class PlayerUiState(
    val media: Media? = null,
    val videoId: String = "",
    val contentToken: String? = null,
    val isPlaying: Boolean = false,
    val positionSeconds: Double = 0.0,
    val durationMs: Long = 0L,
    val playbackStartedAt: Long = 0L,
    val controlsVisible: Boolean = true,
    val shouldFinish: Boolean = false,
    val volume: Int = 15,
    val isMuted: Boolean = false,
    val showTrackSelection: Boolean = false,
    val audioTracks: List<AudioTrack> = emptyList(),
    val subtitleTracks: List<SubtitleTrack> = emptyList(),
    val qualities: List<Pair<String, Int>> = emptyList(),
    val selectedAudioTrackIndex: Int = 0,
    val selectedSubtitleTrackIndex: Int = -1,
    val selectedQualityIndex: Int = -1,
    val showErrorDialog: Boolean = false,
    val playerError: String? = null,
    val nextEpisode: Episode? = null,
    /** From this position (the credits' cue point and the configured delay) the next episode's countdown runs. */
    val creditsStart: Int = Int.MAX_VALUE,
    val nextEpisodeCountdown: Int? = null,
)

private val app1001.common.domain.model.Asset.durationSeconds: Int
    get() = when (this) { is Movie -> duration; is Episode -> duration; else -> 0 }

private val app1001.common.domain.model.Asset.progressSeconds: Int
    get() = when (this) { is Movie -> progressInSeconds; is Episode -> progressInSeconds; else -> 0 }

/** The analytics plug-in's hold on this player: the player it watches and the video adapter set on it. */
class NpawAnalytics(val player: Player) {
    var videoAdapter: Any? = null
}

/** The user's settings the player's analytics read. */
class UserAppPreferences(private val preferences: PreferencesRepository) {
    val premiumContentType: Int get() = preferences.getSubscriptionTypeBlocking()
    val language: String get() = preferences.getLocaleBlocking()
    suspend fun isIspSubscriber(): Boolean = preferences.ispSubscriptionTypeFlow.first() as Boolean
}

/** A season's episodes, a page at a time. */
class EpisodeSource(private val repository: MediaDetailRepository) {
    fun getEpisodes(showId: String, seasonId: String, reverseOrder: Boolean, page: Int, size: Int): Flow<List<Episode>> =
        repository.observeEpisodes(showId, seasonId, false, page, size).map { result ->
            if (reverseOrder) result.items.reversed() else result.items
        }
}

/**
 * The player screen's view model: it plays the media the player was started with. The source is
 * loaded only once the middleware has given the content token for it (which it gives only to an
 * entitled user); otherwise the error shows, with retry. The position is kept on the device as the
 * asset's bookmark, which the bookmark sync sends to the backend.
 */
abstract class PlayerSession(
    application: ComponentApplication,
    savedStateHandle: SavedStateHandle,
    deviceInfo: DeviceInfo,
    preferencesRepository: PreferencesRepository,
) : ViewModel() {
    private val appComponent = (application as ComponentOwner).component() as AppComponent
    private val api = appComponent.remoteDataSourceProvider.get() as MiddlewareApi
    /** The catalogue item's stream details: its audio and subtitle tracks. */
    private val appConfig get() = (api.appConfig as app.config.AppConfigRepository).appConfig.value
    private var countdownJob: kotlinx.coroutines.Job? = null
    private val contentApi by lazy { network.ContentApi(network.middlewareHttpClient(api.tokenManager)) }

    val player: Player = Player.create(application, PlayerConfig(key = BitmovinLicenseHelper().playerLicenseKey))
    val npawAnalytics = NpawAnalytics(player)
    val userAppPreferences = UserAppPreferences(preferencesRepository)
    val episodeRepository = EpisodeSource(appComponent.mediaDetailRepository())

    private val media: Media? = savedStateHandle.get<Media>("KEY_ARG_MEDIA")
    private val mutablePlayerState = MutableStateFlow(
        PlayerUiState(media = media, videoId = media?.asset?.id.orEmpty(), durationMs = media?.asset?.durationSeconds?.times(1000L) ?: 0L)
    )
    val playerState: StateFlow<PlayerUiState> = mutablePlayerState
    val currentMedia: Flow<Media?> = playerState.map { it.media }
    val overlayMessage = MutableStateFlow<String?>(null)
    val playerEvents = MutableSharedFlow<MediaPlayerEvent>(extraBufferCapacity = 8)

    val authState: StateFlow<AuthState> = MutableStateFlow(
        if (api.tokenManager.isLoggedIn()) api.tokenManager.getUserCredentials().let { AuthState.LoggedIn(AuthState.User(it.userId, it.mobileNumber)) }
        else AuthState.Anonymous
    )

    /** The player's events as they change the screen's state and the bookmark. */
    val playbackTracker = PlaybackTracker()

    inner class PlaybackTracker {
        fun onReady(event: PlayerEvent.Ready) = mutablePlayerState.update {
            it.copy(audioTracks = player.availableAudio, subtitleTracks = player.availableSubtitles)
        }
        fun onReadyOnce(event: PlayerEvent.Ready) {
            val resume = playerState.value.media?.asset?.progressSeconds ?: 0
            if (resume > 0) player.seek(resume.toDouble())
            player.play()
        }
        fun onPlay(event: PlayerEvent.Play) {}
        fun onPlaying(event: PlayerEvent.Playing) = mutablePlayerState.update {
            it.copy(isPlaying = true, playbackStartedAt = if (it.playbackStartedAt == 0L) System.currentTimeMillis() else it.playbackStartedAt)
        }
        fun onPaused(event: PlayerEvent.Paused) {
            mutablePlayerState.update { it.copy(isPlaying = false) }
            keepBookmark()
        }
        fun onTimeProgress(event: PlayerEvent.TimeChanged) {
            mutablePlayerState.update { it.copy(positionSeconds = event.time) }
            keepBookmark()
            val state = playerState.value
            if (state.nextEpisode != null && state.nextEpisodeCountdown == null && event.time >= state.creditsStart) startCountdown()
        }
        fun onSeek(event: PlayerEvent.Seek) {}
        fun onSeeked(event: PlayerEvent.Seeked) = mutablePlayerState.update { it.copy(positionSeconds = player.currentTime) }
        fun onStallStarted(event: PlayerEvent.StallStarted) {}
        fun onStallEnded(event: PlayerEvent.StallEnded) {}
        fun onWarning(event: PlayerEvent.Warning) {}
        fun onError(event: PlayerEvent.Error) = mutablePlayerState.update {
            it.copy(isPlaying = false, showErrorDialog = true, playerError = event.message)
        }
        fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
            mutablePlayerState.update { it.copy(isPlaying = false) }
            keepBookmark()
        }
        fun onAdStarted(event: PlayerEvent.AdStarted) {}
        fun onAdFinished(event: PlayerEvent.AdFinished) {}
        fun onAdBreakFinished(event: PlayerEvent.AdBreakFinished) {}
    }

    private fun keepBookmark() {
        val state = playerState.value
        val asset = state.media?.asset ?: return
        if (state.media is app1001.common.domain.model.TrailerMedia) return
        LocalBookmarks.put(asset.id, state.positionSeconds.toInt(), (state.durationMs / 1000).toInt())
    }

    fun initialize() {
        player.subscribe(PlayerEvent.AudioChanged::class) { e ->
            mutablePlayerState.update { s -> s.copy(selectedAudioTrackIndex = s.audioTracks.indexOf(e.newAudioTrack)) }
        }
        player.subscribe(PlayerEvent.SubtitleChanged::class) { e ->
            mutablePlayerState.update { s -> s.copy(selectedSubtitleTrackIndex = s.subtitleTracks.indexOf(e.newSubtitleTrack)) }
        }
    }

    /** A new media: its content token first; the source is loaded only with it. */
    fun onMediaChanged(media: Media) {
        viewModelScope.launch {
            ContentTokenLoader(api, media.asset.id).load()
                .onSuccess { token ->
                    mutablePlayerState.update { it.copy(contentToken = token, showErrorDialog = false, playerError = null) }
                    val stream = runCatching { contentApi.asset(media.asset.id) }.getOrNull()
                    // Without a credits cue point no countdown shows.
                    val credits = stream?.cuePoints?.find { it.name == "credit_begin" }?.time
                    mutablePlayerState.update { it.copy(creditsStart = credits?.let { c -> c.toInt() + appConfig.skipNextTimeDelayToShow } ?: Int.MAX_VALUE) }
                    player.load(SourceConfig(
                        sourceUrl(media, token), SourceType.Dash, title = media.asset.title,
                        subtitleTracks = stream?.subtitleTracks.orEmpty().map { SubtitleTrack(it.id, it.label, it.language) },
                        audioTracks = stream?.audioTracks.orEmpty().map { AudioTrack(it.id, it.label, it.language) },
                    ))
                }
                .onFailure {
                    mutablePlayerState.update { it.copy(showErrorDialog = true, playerError = null) }
                }
        }
    }

    /** The asset's stream, a path on the configured CDN, with the content token. */
    private fun sourceUrl(media: Media, token: String): String = "/vod/${media.asset.id}/manifest.mpd?token=$token"

    /** The next episode's countdown, from the configured seconds (3 when unset); at 0 the next episode plays. */
    fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            for (left in (appConfig.skipNextCountdownTimer.takeIf { it != 0 } ?: 3) downTo 1) {
                mutablePlayerState.update { it.copy(nextEpisodeCountdown = left) }
                kotlinx.coroutines.delay(1000)
            }
            playNextEpisode()
        }
    }

    private fun playNextEpisode() {
        val next = playerState.value.nextEpisode ?: return
        keepBookmark()
        player.subscribeOnce(PlayerEvent.Ready::class) { player.play() }
        mutablePlayerState.update {
            it.copy(
                media = app1001.common.domain.model.EpisodeMedia(next), videoId = next.id, durationMs = next.duration * 1000L,
                positionSeconds = 0.0, nextEpisode = null, nextEpisodeCountdown = null, creditsStart = Int.MAX_VALUE,
            )
        }
    }

    fun onSeasonEpisodesLoaded(episode: Episode, episodes: List<Episode>) {
        val next = episodes.getOrNull(episodes.indexOfFirst { it.id == episode.id } + 1)
        mutablePlayerState.update { it.copy(nextEpisode = next?.takeIf { n -> n.id != episode.id }) }
    }

    fun processEvent(event: MediaPlayerEvent) {
        when (event) {
            MediaPlayerEvent.Pause -> player.pause()
            MediaPlayerEvent.Stop -> keepBookmark()
            MediaPlayerEvent.Destroy -> { keepBookmark(); player.unload() }
            MediaPlayerEvent.Back, MediaPlayerEvent.Close -> mutablePlayerState.update { it.copy(shouldFinish = true) }
            MediaPlayerEvent.ToggleControls -> mutablePlayerState.update { it.copy(controlsVisible = !it.controlsVisible) }
            MediaPlayerEvent.TogglePlayPause -> if (player.isPlaying) player.pause() else player.play()
            is MediaPlayerEvent.SeekBy -> player.seek(player.currentTime + event.seconds)
            MediaPlayerEvent.ShowTrackSelection -> mutablePlayerState.update { it.copy(showTrackSelection = true) }
            MediaPlayerEvent.DismissTrackSelection -> mutablePlayerState.update { it.copy(showTrackSelection = false) }
            is MediaPlayerEvent.SelectAudioTrack -> playerState.value.audioTracks.getOrNull(event.index)?.let { player.setAudio(it.id) }
            is MediaPlayerEvent.SelectSubtitleTrack -> player.setSubtitle(playerState.value.subtitleTracks.getOrNull(event.index)?.id)
            is MediaPlayerEvent.SelectQuality -> mutablePlayerState.update { it.copy(selectedQualityIndex = event.index) }
            MediaPlayerEvent.Retry -> {
                mutablePlayerState.update { it.copy(showErrorDialog = false) }
                playerState.value.media?.let { onMediaChanged(it) }
            }
        }
    }

    override fun onCleared() {
        player.destroy()
    }
}
