/*
 * Holds the player screen's state in one MutableStateFlow<PlayerState>, built on the
 * Bitmovin-based superclass, and exposes it under several names. At construction it starts
 * collectors in viewModelScope that feed ContentSource reducers from player events, the mika
 * configuration, the auth state, the network state, asset changes and playback positions. Bitmovin
 * callbacks come in through PlaybackTracker, the AdBreakStarted listener and the subscriptions
 * made in initialize(), and they write track, ad, error and position fields into the state.
 * onMediaChanged either loads an offline source, or fetches the asset's details before asking for
 * the content token. processEvent turns UI events into player calls and state changes, and
 * keepBookmark stores the content position locally.
 */
package app.cast

import android.content.Context
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.MiddlewareApi
import app.component.ComponentOwner
import app.config.AppConfigRepository
import app.config.PreferencesRepository
import app.content.loader.ApiAction
import app.content.loader.ApiQuery
import app.content.loader.CombinedAction
import app.content.loader.ContentUseCases
import app.content.loader.MediaDetailRepository
import app.content.loader.RemoteAction
import app.content.loader.RemoteQuery
import app.content.loader.SessionQuery
import app.di.AppComponent
import app.di.ComponentApplication
import app.holder.MultiHolder
import app.player.BaseBitmovinPlayer
import app.player.ClearCacheEvent
import app.player.ConnectionChangedEvent
import app.player.GenericPlayerError
import app.player.LivePlayerError
import app.player.LoadSourceEvent
import app.player.NoPlayerError
import app.player.OfflinePlayerError
import app.player.ResetAction
import app.player.RetryablePlayerError
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.DownloadMedia
import app1001.common.domain.model.Episode
import app1001.common.domain.model.EpisodeMedia
import app1001.common.domain.model.Media
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.TrailerMedia
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.player.MediaPlayerEvent
import app1001.core.network.ConnectivityManager
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.npaw.NpawBalancerProvider
import com.npaw.bitmovin.getNetworkConfig
import config.ConfigRepository
import content.ContentLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import player.ContentSource
import player.EpisodeSource
import player.LocaleManager
import player.NpawAnalytics
import player.PlayerAction
import player.UserAppPreferences
import repository.PlayerAppConfig
import repository.PlayerConfigs
import repository.fetch
import session.DrmSessionHolder
import session.PlayerSessionRepository
import state.PlayerState
import usecase.LocalBookmarks
import usecase.NetworkStateUseCase

/**
 * The player's view model, the one ServiceProvider builds in case 1: the first-commit
 * BaseBitmovinPlayer with the state its files read (mutableState, under the names they give it) and
 * the player screen's members. A media plays once the middleware gave its content token (which it
 * gives only to an entitled user): BaseBitmovinPlayer then sets up the cue points and loads the
 * asset's stream from the CDN, through NPAW's balancer when one is set. The reducer
 * (player.ContentSource) takes the player's events, the configuration, the sign-in state, the
 * connection and the position into the state; the player's own events go through
 * app.player.PlayerEventHandler. A downloaded media plays from the device.
 */
class PlayerViewModel(
    configRepository: ConfigRepository,
    drmSessionHolder: app.drm.DrmSessionHolder,
    remoteAction3: RemoteAction,
    ioDispatcher: CoroutineDispatcher,
    val preferencesRepository: PreferencesRepository,
    sessionQuery: SessionQuery,
    remoteQuery3: RemoteQuery,
    val application: ComponentApplication,
    remoteQuery1: RemoteQuery,
    apiAction6: ApiAction,
    networkStateUseCase: NetworkStateUseCase,
    connectivityManager: ConnectivityManager,
    apiQuery0: ApiQuery,
    apiAction5: ApiAction,
    savedStateHandle: SavedStateHandle,
    multiHolder: MultiHolder,
    combinedAction: CombinedAction,
    val deviceInfo: DeviceInfo,
    appInfo: Any,
    contentLoader: ContentLoader,
) : BaseBitmovinPlayer(
    lazyOf(PlayerConfigs(MutableStateFlow(PlayerAppConfig.of(appConfigOf(application))))),
    network.ScanSpec(connectivityManager),
    ioDispatcher,
    result.ResultScope(),
    DrmSessionHolder(PlayerSessionRepository(drmSessionHolder.stateFlow, MutableStateFlow(authStateOf(apiOf(application))))),
    repository.AuthRepository(apiOf(application)),
    preferencesRepository,
    repository.SeekBackgroundRepository(),
    repository.SeekBackgroundRepository(),
    componentOf(application).contentUseCases(),
    repository.StreamRepository(apiOf(application)),
    repository.ContentSource(),
    componentOf(application).contentUseCases(),
    multiHolder,
    application,
    componentOf(application).mediaDetailRepository(),
    deviceInfo,
    appInfo as AppInfo,
) {
    // The constructor parameter is untyped, so this cast, like the one in the superclass call,
    // throws ClassCastException for anything that is not an AppInfo.
    val appInfo: AppInfo = appInfo as AppInfo
    val api: MiddlewareApi = apiOf(application)
    // Context is the application itself, so strings read through it, such as the offline overlay
    // message, use the application's resources.
    val context: Context get() = application

    /** The state, under the names the player's files read it by. */
    val mutableState = MutableStateFlow(PlayerState(media = savedStateHandle.get<Media>("KEY_ARG_MEDIA")))
    // These four properties all return the same flow, so an update through any one of them is seen
    // by readers of every other.
    val mutableUiState: MutableStateFlow<PlayerState> get() = mutableState
    val playerState2: MutableStateFlow<PlayerState> get() = mutableState
    val state: StateFlow<PlayerState> get() = mutableState
    val playerState: StateFlow<PlayerState> get() = mutableState

    // The superclass is given the very same flow, so its writes and this class's writes go to one
    // state.
    override fun mutableViewState(): MutableStateFlow<*> = mutableState

    /** The media as it changes: a new asset, not the same asset's details. */
    val currentMedia: Flow<Media?> = mutableState.map { it.media }.distinctUntilChanged { a, b -> a?.asset?.id == b?.asset?.id }
    // The overlay message is null when no overlay should show, and onEvent sets it from connection
    // changes.
    val overlayMessage = MutableStateFlow<String?>(null)
    // With no replay, a value emitted while nobody collects is lost, and the buffer of 8 lets
    // tryEmit succeed without suspending while collectors lag behind.
    val playerEvents = MutableSharedFlow<MediaPlayerEvent>(extraBufferCapacity = 8)
    // This is the superclass's playbackState under another name; it is the same flow the reducer
    // collects with kind 3.
    val authState: StateFlow<AuthState> get() = playbackState
    val localeManager = LocaleManager(preferencesRepository)
    val requiredPackage: StateFlow<Int> = MutableStateFlow(0)

    val npawAnalytics = NpawAnalytics(player)
    val userAppPreferences = UserAppPreferences(preferencesRepository)
    val episodeRepository = EpisodeSource(componentOf(application).mediaDetailRepository())

    // The reducer's inputs: the player's events, and the position each second of playback.
    private val reducerEvents = MutableSharedFlow<playback.PlayerEvent>(extraBufferCapacity = 16)
    // On a full buffer tryEmit returns false and the position is dropped, so the player's time
    // callback never blocks.
    private val positions = MutableSharedFlow<Double>(extraBufferCapacity = 16)
    // This collector ignores whatever it is given, and every ContentSource below receives it as
    // its downstream.
    private val reduced = FlowCollector<Any?> { }

    // Where the skip intro button shows from, past the intro's start, and how long the next
    // episode's countdown runs past the credits' start.
    val introOffset: Int = 0
    // A concurrent map, so entries can be written from the player's callbacks and from coroutines
    // at the same time.
    val params: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    // The countdown is read once from the configuration at construction; a configured 0 falls back
    // to 3, while any other value such as 5 is kept as is.
    val creditsOffset: Int = PlayerAppConfig.of(appConfigOf(application)).skipNextEpisodeCountdownTimer.takeIf { it != 0 } ?: 3

    // All collectors run in viewModelScope, so they are cancelled when the view model is cleared.
    init {
        // The player's requests go through NPAW's balancer and its local proxy, when one is set.
        NpawBalancerProvider.getInstance()?.let { player.config.networkConfig = it.getNetworkConfig(player.config.networkConfig) }
        // Each input gets its own ContentSource, and the number passed picks its role: 0 for
        // player events, 1 for the mika configuration, 3 for auth, 4 for network, 6 and 10 for the
        // asset, and 9 for positions.
        viewModelScope.launch { reducerEvents.collect(ContentSource(reduced, this@PlayerViewModel, 0)) }
        viewModelScope.launch { mikaConfiguration.collect(ContentSource(reduced, this@PlayerViewModel, 1)) }
        viewModelScope.launch { playbackState.collect(ContentSource(reduced, this@PlayerViewModel, 3)) }
        viewModelScope.launch { networkState.collect(ContentSource(reduced, this@PlayerViewModel, 4)) }
        // Only a change of asset, compared with equals, reaches the two reducers, and kind 6
        // always receives it before kind 10; a cleared media emits null to both.
        viewModelScope.launch {
            mutableState.map { it.media?.asset }.distinctUntilChanged().collect { asset ->
                ContentSource(reduced, this@PlayerViewModel, 6).emit(asset)
                ContentSource(reduced, this@PlayerViewModel, 10).emit(asset)
            }
        }
        viewModelScope.launch { positions.collect(ContentSource(reduced, this@PlayerViewModel, 9)) }
        // An ad break: how many ads it holds, for the ads banner.
        player.on(PlayerEvent.AdBreakStarted::class) { event ->
            mutableState.update { it.copy(isAdBreak = true, adsCount = event.adBreak?.ads?.size ?: 0, position = player.currentTime) }
        }
        // An error before playback, or the player's own, shows with retry.
        viewModelScope.launch {
            // Only these four errors show the dialog, and any other value, NoPlayerError included,
            // hides it again.
            errorState.collect { error ->
                val shown = error == RetryablePlayerError || error == GenericPlayerError || error == LivePlayerError || error == OfflinePlayerError
                mutableState.update { it.copy(showErrorDialog = shown) }
            }
        }
    }

    override fun showCuePoints(cuePoints: List<app1001.common.domain.model.CuePoint>) = Unit

    override fun showChapters(chapters: List<app1001.common.domain.model.CuePoint>) = Unit

    /** The ad breaks at the asset's CODE cue points: an ad from the ad tag (the reducer's) at each. */
    override fun showAds(ads: List<app1001.common.domain.model.CuePoint>) {
        // The ad tag comes from the state the reducer fills; while it is empty, no ads are
        // scheduled at all.
        val tag = mutableState.value.adTagUrl
        if (tag.isEmpty()) return
        // Each cue point gets its own IMA ad, using the same tag, with its time turned into the
        // AdItem's position string.
        ads.forEach { player.scheduleAd(AdItem(it.time.toString(), AdSource(AdSourceType.Ima, tag))) }
    }

    /** The asset's cue points, as its partner loaders set them up. */
    fun cuePointsOf(asset: MediaAsset?) = buildCuePoints(asset)

    /** The player screen's taps and the activity's lifecycle (CallbackDispatcher kinds 18 and 19 hand them here). */
    fun handleEvent(action: PlayerAction) = processEvent(action)

    fun onEvent(event: Any) {
        // Only connection changes matter here: reconnecting clears the overlay, and losing the
        // connection shows the no-internet title.
        if (event is ConnectionChangedEvent) overlayMessage.value = if (event.connected) null else context.getString(tv.app1001.android.R.string.noInternetErrorTitle)
    }

    /** A reset loads the source again (after a reconnection). */
    fun onAction(action: Any) {
        // The source is reloaded through the reducer's event input only when there is a media and
        // it is not offline, since a downloaded source does not depend on the connection.
        if (action == ResetAction && mutableState.value.media != null && !mutableState.value.isOfflinePlayback) reducerEvents.tryEmit(LoadSourceEvent)
    }

    /** The player's events as they change the position and the bookmark. */
    val playbackTracker = PlaybackTracker()

    // An inner class, so its handlers write straight into the view model's state and read its
    // player.
    inner class PlaybackTracker {
        // When the current audio track is not in the list, indexOf gives -1 and this becomes 0.
        // The duration comes in seconds, so 42.5 becomes 42500 ms, and a duration of 0 or less
        // keeps the earlier durationMs.
        fun onReady(event: PlayerEvent.Ready) = mutableState.update {
            it.copy(audioTracks = player.availableAudio, subtitleTracks = player.availableSubtitles, videoQualities = player.availableVideoQualities,
                selectedAudioTrackIndex = player.availableAudio.indexOf(player.audio).coerceAtLeast(0), durationMs = (player.duration * 1000).toLong().takeIf { d -> d > 0 } ?: it.durationMs)
        }
        fun onReadyOnce(event: PlayerEvent.Ready) = Unit
        fun onPlay(event: PlayerEvent.Play) = Unit
        // Only the first Playing event stamps the start time; a Playing after a pause keeps the
        // stamp already there.
        fun onPlaying(event: PlayerEvent.Playing) = mutableState.update {
            it.copy(playbackStartedAt = if (it.playbackStartedAt == 0L) System.currentTimeMillis() else it.playbackStartedAt)
        }
        // A pause records the bookmark, so the position is saved even if the app is then killed.
        fun onPaused(event: PlayerEvent.Paused) {
            mutableState.update { it.copy(isPlaying = false) }
            keepBookmark()
        }
        // Every time update feeds the reducer's position input and rewrites the bookmark.
        fun onTimeProgress(event: PlayerEvent.TimeChanged) {
            positions.tryEmit(event.time)
            keepBookmark()
        }
        fun onSeek(event: PlayerEvent.Seek) = Unit
        // The position is read from the player after the seek completes, not taken from the event.
        fun onSeeked(event: PlayerEvent.Seeked) = mutableState.update { it.copy(position = player.currentTime) }
        fun onStallStarted(event: PlayerEvent.StallStarted) = Unit
        fun onStallEnded(event: PlayerEvent.StallEnded) = Unit
        fun onWarning(event: PlayerEvent.Warning) = Unit
        // The player's message is kept for display, and playback is marked as stopped.
        fun onError(event: PlayerEvent.Error) = mutableState.update { it.copy(isPlaying = false, playerError = event.message) }
        fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
            mutableState.update { it.copy(isPlaying = false) }
            keepBookmark()
        }
        // indexInQueue counts from 0, so the first ad is stored as 1, matching the banner's "1 /
        // 3".
        fun onAdStarted(event: PlayerEvent.AdStarted) = mutableState.update { it.copy(currentAd = event.indexInQueue + 1) }
        fun onAdFinished(event: PlayerEvent.AdFinished) = Unit
        // Clearing the count and the index lets the next break start its banner from zero.
        fun onAdBreakFinished(event: PlayerEvent.AdBreakFinished) = mutableState.update { it.copy(isAdBreak = false, adsCount = 0, currentAd = 0) }
    }

    // The position is kept on the device as the asset's bookmark, which the bookmark sync sends.
    private fun keepBookmark() {
        // The bookmark is skipped during an ad, whose time is not the content's position, and also
        // for trailers or when there is no media. Both values are whole seconds, so 1,805,400 ms
        // is stored as 1805.
        if (player.isAd) return
        val state = mutableState.value
        val media = state.media ?: return
        if (media is TrailerMedia) return
        LocalBookmarks.put(media.asset.id, player.currentTime.toInt(), (state.durationMs / 1000).toInt())
    }

    // The handlers index into the lists filled by onReady, so a change that arrives before Ready,
    // or a track that is not in the list, stores -1.
    fun initialize() {
        player.subscribe(PlayerEvent.AudioChanged::class) { e ->
            mutableState.update { s -> s.copy(selectedAudioTrackIndex = s.audioTracks.indexOf(e.newAudioTrack)) }
        }
        player.subscribe(PlayerEvent.SubtitleChanged::class) { e ->
            mutableState.update { s -> s.copy(selectedSubtitleTrackIndex = s.subtitleTracks.indexOf(e.newSubtitleTrack)) }
        }
        player.subscribe(PlayerEvent.VideoPlaybackQualityChanged::class) { e ->
            mutableState.update { s -> s.copy(selectedQualityIndex = s.videoQualities.indexOf(e.newVideoQuality)) }
        }
    }

    /**
     * A new media: its details (stream, cue points) first, then BaseBitmovinPlayer asks its content
     * token and loads it; a downloaded one plays from the device.
     */
    fun onMediaChanged(media: Media) {
        viewModelScope.launch {
            // For a downloaded media, a missing offline source becomes a retryable error, which
            // the init collector shows as the dialog. The return skips the online path.
            if (media is DownloadMedia) {
                val source = componentOf(application).downloader.offlineSourceConfig(media.asset.id)
                mutableState.update { it.copy(isOfflinePlayback = true) }
                if (source == null) errorState.value = RetryablePlayerError else loadSource(source)
                return@launch
            }
            // Clearing the error first hides any dialog left from an earlier attempt.
            errorState.value = NoPlayerError
            // A failed fetch leaves details null; the media is then kept as it is, and the token
            // is still requested.
            val details = api.fetch(media.asset.id).getOrNull()?.let { api.assetMapper.toAsset(it, "") }
            // The details are merged onto the state's media only when it has the same asset id.
            // Otherwise, for example when the state holds asset A and this is asset B, they are
            // merged onto the media passed in.
            if (details != null) mutableState.update { it.copy(media = withDetails(it.media?.takeIf { m -> m.asset.id == media.asset.id } ?: media, details)) }
            // Inside the coroutine this runs after the details update, so the token is requested
            // once the state holds the new media.
            loadAuthToken(media.asset.id)
        }
    }

    /** The season's episodes: the one after [episode] is the media's next. */
    fun onSeasonEpisodesLoaded(episode: Episode, episodes: List<Episode>) {
        // If the episode is the last one, the index runs past the list and gives null. If the
        // episode is not in the list at all, indexOfFirst returns -1, so the first episode is
        // picked.
        val next = episodes.getOrNull(episodes.indexOfFirst { it.id == episode.id } + 1)?.takeIf { it.id != episode.id }
        // Only an EpisodeMedia gets a next episode; any other media leaves the state unchanged.
        mutableState.update { state -> (state.media as? EpisodeMedia)?.let { state.copy(media = it.copy(next = next)) } ?: state }
    }

    /** The next episode, once its countdown ran out (BaseBitmovinPlayer.startCountdown) or on its card's tap. */
    fun playNextEpisode() {
        // Nothing happens when the state has no next episode.
        val next = mutableState.value.nextEpisode ?: return
        // The bookmark is saved before the state switches; after the switch it would be written
        // under the new episode's id.
        keepBookmark()
        // The duration is taken from the episode's seconds, so 1500 gives 1,500,000 ms. The
        // previous token is cleared, and the intro and credits markers are set to the Int
        // extremes.
        mutableState.update {
            it.copy(
                media = EpisodeMedia(next), videoId = next.id, durationMs = next.duration * 1000L, position = 0.0,
                isCountdownVisible = false, isNextEpisodeVisible = false, skipIntroStart = Int.MIN_VALUE, skipIntroEnd = Int.MIN_VALUE,
                creditsStart = Int.MAX_VALUE, authToken = null,
            )
        }
    }

    // This is the screen's single entry point: each MediaPlayerEvent either calls the player or
    // updates the state.
    fun processEvent(event: MediaPlayerEvent) {
        when (event) {
            MediaPlayerEvent.Pause -> player.pause()
            // Stop only saves the bookmark, whereas Destroy also unloads the source.
            MediaPlayerEvent.Stop -> keepBookmark()
            MediaPlayerEvent.Destroy -> { keepBookmark(); player.unload() }
            // The screen reads shouldFinish to close itself, and both Back and Close lead there.
            MediaPlayerEvent.Back, MediaPlayerEvent.Close -> mutableState.update { it.copy(shouldFinish = true) }
            MediaPlayerEvent.ToggleControls -> mutableState.update { it.copy(controlsVisible = !it.controlsVisible) }
            MediaPlayerEvent.TogglePlayPause -> if (player.isPlaying) player.pause() else player.play()
            // After toggling, the state copies the player's own mute flag rather than flipping its
            // own.
            MediaPlayerEvent.ToggleMute -> {
                if (player.isMuted) player.unmute() else player.mute()
                mutableState.update { it.copy(isMuted = player.isMuted) }
            }
            is MediaPlayerEvent.SeekBy -> player.seek(player.currentTime + event.seconds)
            is MediaPlayerEvent.SeekTo -> player.seek(event.seconds)
            // The track choices below index into the lists filled by onReady. An out-of-range
            // index is ignored for audio and quality, but for subtitles it passes null to
            // setSubtitle.
            MediaPlayerEvent.ShowTrackSelection -> mutableState.update { it.copy(showTrackSelection = true) }
            MediaPlayerEvent.DismissTrackSelection -> mutableState.update { it.copy(showTrackSelection = false) }
            is MediaPlayerEvent.SelectAudioTrack -> mutableState.value.audioTracks.getOrNull(event.index)?.let { player.setAudio(it.id) }
            is MediaPlayerEvent.SelectSubtitleTrack -> player.setSubtitle(mutableState.value.subtitleTracks.getOrNull(event.index)?.id)
            is MediaPlayerEvent.SelectQuality -> mutableState.value.videoQualities.getOrNull(event.index)?.let { player.setVideoQuality(it.id) }
            // Skipping the intro seeks to introEnd, taken as seconds.
            MediaPlayerEvent.SkipIntro -> player.seek(mutableState.value.introEnd.toDouble())
            MediaPlayerEvent.PlayNext -> playNextEpisode()
            is MediaPlayerEvent.ToggleAutoplay -> mutableState.update { it.copy(autoPlayNext = event.enabled) }
            // Retry clears the error and reruns onMediaChanged with the state's media, which may
            // already carry the details fetched earlier.
            MediaPlayerEvent.Retry -> {
                errorState.value = NoPlayerError
                mutableState.value.media?.let { onMediaChanged(it) }
            }
        }
    }

    override fun onCleared() {
        // The player is destroyed here, while the coroutines in viewModelScope are cancelled by
        // the ViewModel itself.
        player.destroy()
    }

    companion object {
        /**
         * This cast throws if the application is not a ComponentOwner or if its component is not
         * an AppComponent.
         */
        private fun componentOf(application: ComponentApplication) = (application as ComponentOwner).component() as AppComponent

        /**
         * Each call fetches the data source from the provider and casts it to MiddlewareApi.
         */
        private fun apiOf(application: ComponentApplication) = componentOf(application).remoteDataSourceProvider.get() as MiddlewareApi

        /**
         * This reads the configuration's current value, so the value present at construction is
         * the one PlayerConfigs and creditsOffset get.
         */
        private fun appConfigOf(application: ComponentApplication): ApplicationConfiguration =
            apiOf(application).appConfig.appConfig.value

        /**
         * A snapshot taken at construction: a logged-in token manager yields the user's id and
         * mobile number, and anything else yields Anonymous.
         */
        private fun authStateOf(api: MiddlewareApi): AuthState =
            if (api.tokenManager.isLoggedIn()) api.tokenManager.getUserCredentials().let { AuthState.LoggedIn(AuthState.User(it.userId, it.mobileNumber)) }
            else AuthState.Anonymous

        // The media with its asset's details, keeping where the user stopped and an episode's next one.
        private fun withDetails(media: Media, details: app1001.common.domain.model.Asset): Media = when {
            // The cases are tried in order. An episode stays an EpisodeMedia, keeping its next
            // episode and its progress, and a trailer is left untouched. Otherwise a new
            // AssetMedia takes the old progress only when the old asset is of the same type, so a
            // Movie at 600 s stays at 600, while an Episode replaced by Movie details starts at 0.
            media is EpisodeMedia && details is Episode -> media.copy(asset = details.copy(progressInSeconds = (media.asset).progressInSeconds))
            media is TrailerMedia -> media
            details is Movie -> app1001.common.domain.model.AssetMedia(details.copy(progressInSeconds = (media.asset as? Movie)?.progressInSeconds ?: 0))
            details is Episode -> app1001.common.domain.model.AssetMedia(details.copy(progressInSeconds = (media.asset as? Episode)?.progressInSeconds ?: 0))
            else -> media
        }
    }
}

