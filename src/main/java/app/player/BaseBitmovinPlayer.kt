/*
 * Abstract view model base that creates one Bitmovin player with analytics at construction and
 * then drives each playback load. A load runs loadAuthToken, then buildCuePoints, which writes ad
 * and skip markers into UI state, then loadMedia, which fills mediaParams and checks for a usable
 * stream, then loadAssetSafely and buildSource, which resolve the URL, and finally loadSource,
 * which attaches metadata, resumes saved progress and plays. Progress and failures go through
 * errorState and the subclass's mutableUiState, which is reached by casting this to
 * PlayerViewModel, so a subclass must be one. Job handles are cancelled before each relaunch so
 * only the latest load or countdown stays active.
 */
package app.player

import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.CuePoint
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.ui.screen.BaseViewModel
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.DefaultMetadata
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.ui.StyleConfig
import app.config.PreferencesRepository
import connection.ConnectionState
import crash.CrashReporter
import app.di.ComponentApplication
import app.holder.MultiHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.isRoyaLive
import media.readAsMap
import network.ScanSpec
import repository.AuthRepository
import repository.ConfigHolder
import repository.ContentSource
import app.content.loader.ContentUseCases
import app.content.loader.MediaDetailRepository
import repository.SeekBackgroundRepository
import repository.StreamRepository
import result.ResultScope
import session.DrmSessionHolder
import timber.log.Timber
import unnamed.PlayerEventAdapter
import util.runCatchingWithLog
import app.cast.PlayerViewModel
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.floor
import com.bitmovin.player.api.Player

abstract class BaseBitmovinPlayer(
    configs: ConfigHolder,
    connectivityManager: ScanSpec,
    ioDispatcher: CoroutineDispatcher,
    private val playerHolder: ResultScope,
    private val sessionHolder: DrmSessionHolder,
    private val authRepository: AuthRepository,
    private val configRepository: PreferencesRepository,
    private val seekBackgroundScope: SeekBackgroundRepository,
    private val backgroundRepository: SeekBackgroundRepository,
    private val mediaSource: ContentUseCases,
    val streamRepository: StreamRepository,
    private val subscriptionSource: ContentSource,
    private val licenseSource: ContentUseCases,
    val cdnRepository: MultiHolder,
    private val applicationContext: ComponentApplication,
    private val playerState: MediaDetailRepository,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo
) : BaseViewModel() {

    val googleImaCustomVast = configs.value.appConfig.value.googleImaCustomVast
    private val cuePointsFallback = configs.value.appConfig.value.cuePointsFallback
    private val skipIntroDelay = configs.value.appConfig.value.timeDelayToShowSkipIntro
    private val skipIntroDisplayInterval = configs.value.appConfig.value.skipIntroDisplayInterval
    /**
     * A configured countdown of 0 falls back to 3, so the countdown value is never zero.
     */
    private val skipNextEpisodeCountdown = configs.value.appConfig.value.skipNextEpisodeCountdownTimer.takeIf { it != 0 } ?: 3
    private val skipNextEpisodeCountdownDelay = configs.value.appConfig.value.skipNextEpisodeCountDownDelay

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings in this scope.
     */
    private val ioScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Holds the pending next-episode countdown; startCountdown cancels it before starting a new
     * one.
     */
    var seekJob: Job? = null

    private val progressScope = CoroutineScope(ioDispatcher + SupervisorJob())

    private var skipJob: Job? = null
    private var mediaJob: Job? = null

    /**
     * Rebuilt from scratch on every loadMedia call, so keys from a previous asset do not carry
     * over.
     */
    private val mediaParams: MutableMap<String, String> = mutableMapOf()
    private var pendingJob: Job? = null

    val mikaConfiguration = sessionHolder.repository.configuration
    val playbackState = sessionHolder.repository.state
    /**
     * Stays NoPlayerError until a load step fails; RetryablePlayerError and ReportedPlayerError
     * are set depending on whether playback was already running.
     */
    val errorState = MutableStateFlow<PlayerErrorState>(NoPlayerError)
    val mediaState = errorState.asStateFlow()
    /**
     * Started eagerly and seeded with currentUser(), so value is usable before the first emission;
     * mapLatest passes each user through unchanged.
     */
    val premiumState = streamRepository.userFlow()
        .mapLatest { it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, streamRepository.currentUser())

    companion object Formatting {
        // Merged last into mediaParams, so these two keys override any asset field with the same
        // name.
        private val defaultMetadata = mapOf(
            "videoPlayer" to "ExampleTv BrightcovePlayer",
            "videoPlayerVersion" to "4.4.4"
        )

        // For example, 3725.0 gives hours 1, minutes 125/60 = 2 and secs 5, so "01:02:05", while
        // 125.0 gives "02:05". Negative input is clamped to zero in each part, so -5.0 gives
        // "00:00".
        fun formatTime(seconds: Double): String {
            val hours = floor(seconds / 3600).toInt().coerceAtLeast(0)
            val minutes = floor((seconds % 3600) / 60).toInt().coerceAtLeast(0)
            val secs = floor(seconds % 60).toInt().coerceAtLeast(0)
            return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
            else String.format(Locale.US, "%02d:%02d", minutes, secs)
        }

        // VOD moves to currentTime + delta; live content time-shifts from maxTimeShift by delta
        // instead of seeking.
        fun Player.seekRelative(delta: Double) {
            if (!isLive) seek(currentTime + delta) else timeShift(maxTimeShift + delta)
        }
    }

    /**
     * Loads auth token into player state and calls appropriate handlers
     */
    suspend fun loadAuthToken(videoId: String) {
        // Success path for the fetched token: it stores the token in UI state, clears any earlier
        // error and then starts the media load.
        fun ioScopeVideoId(newVideoId: String) {
            (this as PlayerViewModel).mutableUiState.update { it.copy(authToken = newVideoId) }
            errorState.update { NoPlayerError }
            val media = uiState.value.media
            val video = media?.asset
            // Assets whose premium type isRoya skip the play request and cue-point setup and go
            // straight to loadMedia.
            if (video != null && video.premiumContentType.isRoya) {
                viewModelScope.launch {
                    loadMedia()
                }
            } else {
                sendEvent(PlayRequestEvent(this.mutableUiState.value.playRequest))
                viewModelScope.launch {
                    // buildCuePoints runs before loadMedia so skip-intro and credits markers are
                    // in UI state when playback starts.
                    errorState.value = buildCuePoints(video)
                    loadMedia()
                }
            }
        }
        // Cancellation is ignored so leaving the screen does not surface an error; other failures
        // are reported only when playback was already running, and otherwise left retryable.
        authRepository.fetchAuthToken(videoId).onSuccess(::ioScopeVideoId).onFailure { e ->
            if (e is CancellationException) return@onFailure
            Timber.d(e)
            errorState.update {
                if (uiState.value.isPlaying) {
                    CrashReporter.log("Error: auth token: $videoId", e)
                    ReportedPlayerError
                } else RetryablePlayerError
            }
        }
    }

    /**
     * Runs the media loading on the IO dispatcher and logs any failure.
     */
    private suspend fun launchSafely() {
        runCatchingWithLog {
            withContext(Dispatchers.IO) {
                loadMedia()
            }
        }
    }

    /**
     *  Loads media params for analytics
     */
    private fun loadMedia() {
        // Without an asset the call does nothing, and neither the start time nor mediaParams is
        // touched.
        val video = uiState.value.media?.asset ?: return
        (this as PlayerViewModel).mutableUiState.update { state ->
            state.copy(startTime = (System.currentTimeMillis() / 1000).toInt())
        }
        Timber.tag("media").d(video.id)

        // The asset is flattened to string pairs, and streamUrl copies playbackUrl, or "" if it is
        // missing.
        val streamConfigs = video.readAsMap().toMutableMap()
        streamConfigs["streamUrl"] = streamConfigs["playbackUrl"] ?: ""
        streamConfigs["fullScreen"] = "true"

        mediaParams.clear()
        mediaParams.putAll(streamConfigs.plus(defaultMetadata))
        // Cancelling the earlier job means a fast second load cannot push an older source into the
        // player after a newer one.
        mediaJob?.cancel()
        mediaJob = viewModelScope.launch {
            if (hasPlayableStream(video, true)) loadAssetSafely()
        }
    }

    /**
     * This retrieves the proper playback url from stream.
     */
    fun buildSource(video: MediaAsset?): Triple<String, PremiumContentType, SourceType> {
        val cdnUrl = mikaConfiguration.value.cdn.url
        val subContentProvider = video?.premiumContentType ?: PremiumContentType.free()
        val hls = video?.hlsStreamingDetails
        val dash = video?.mpegStreamingDetails
        // With drmDisabled, streamingUrl is preferred and streamUrl used only when it is empty;
        // otherwise the order is reversed. A null first choice stays null, because ifEmpty is only
        // applied to a non-null value.
        val mpegUrl: String? = if (video?.drmDisabled == true) dash?.let { it.streamingUrl?.ifEmpty { it.streamUrl } }
        else dash?.let { it.streamUrl?.ifEmpty { it.streamingUrl } }
        val hlsUrl = if (video?.drmDisabled == true)
            hls?.let { it.streamingUrl?.ifEmpty { it.streamUrl } } else hls?.let { it.streamUrl?.ifEmpty { it.streamingUrl } }

        // DASH wins over HLS whenever both exist; with neither, the result is "" typed as Dash.
        val resolved = when {
            !mpegUrl.isNullOrEmpty() -> mpegUrl to SourceType.Dash
            !hlsUrl.isNullOrEmpty() -> hlsUrl to SourceType.Hls
            else -> "" to SourceType.Dash
        }

        val (baseUrl, sourceType) = resolved

        // Relative paths are joined to the CDN URL, so "/vod/a.mpd" becomes cdnUrl + "/vod/a.mpd",
        // and an empty path yields cdnUrl alone.
        val streamUrl = when {
            baseUrl.startsWith("http") -> baseUrl
            else -> cdnUrl + baseUrl
        }

        // Only reports to CrashReporter and never changes the returned triple. It fires when the
        // provider check is not skipped, the provider flags match or the path starts with "/", and
        // the path is relative or starts with "http".
        if (!uiState.value.skipProviderCheck && (subContentProvider.isOneThousandOne || subContentProvider.isAlsharqiya || (uiState.value.osnEnabled && subContentProvider.isOsn) || baseUrl.startsWith("/")) && (baseUrl.startsWith("/") || baseUrl.startsWith("http"))) {
            CrashReporter.exception(null, Exception("BaseBitmovinPlayer: Wrong provider for stream url: $baseUrl - subContentProvider: $subContentProvider - contentId: ${video?.id}"))
        }

        return Triple(streamUrl, subContentProvider, sourceType)
    }

    /**
     * Builds the source on the IO dispatcher and logs any failure.
     */
    private suspend fun loadAssetSafely() {
        runCatchingWithLog {
            withContext(Dispatchers.IO) {
                runCatching {
                    // getOrThrow rethrows any failure, so runCatchingWithLog on the outer level is
                    // the single place where errors from URL building or source loading are
                    // handled.
                    val (streamUrl, _, sourceType) = buildSource(uiState.value.media?.asset)
                    // URL resolution runs on IO, but the SourceConfig is handed to the player on
                    // the Main dispatcher.
                    withContext(Dispatchers.Main) { loadSource(SourceConfig(streamUrl, sourceType)) }
                }.getOrThrow()
            }
        }
    }

    /**
     * Registers the player event listeners.
     */
    private fun registerEventListeners() {
        player.y(E7.A_2::class) { playerListener.handleLoad() }
        player.y(E7.B_2::class) { playerListener.handlePlay() }
    }

    /**
     * time is in seconds, so 5 waits 5000 ms before playNextEpisode; a new call replaces any
     * running countdown.
     */
    fun startCountdown(time: Int) {
        seekJob?.cancel()
        seekJob = viewModelScope.launch {
            delay(time * 1000L)
            (this@BaseBitmovinPlayer as PlayerViewModel).playNextEpisode()
        }
    }

    /**
     * Subclass hooks for drawing markers; of these, only showAds is called in this class, from
     * buildCuePoints.
     */
    protected abstract fun showCuePoints(cuePoints: List<CuePoint>)
    protected abstract fun showChapters(chapters: List<CuePoint>)
    abstract fun showAds(ads: List<CuePoint>)

    /**
     * This retrieves the skip intro set in the stream.
     */
    protected fun buildCuePoints(video: MediaAsset?): PlayerErrorState {
        // A missing asset is retryable before playback starts, and reported to CrashReporter once
        // it is playing.
        if (video == null) return if (!uiState.value.isPlaying) RetryablePlayerError
        else {
            CrashReporter.exception(null, Exception("BaseBitmovinPlayer: Video setup error: video == null"))
            ReportedPlayerError
        }
        val playFirstAd = video.isRoyaLive
        // Fallback markers are only built when the asset has no "CODE" cue point of its own;
        // otherwise its list is used as is.
        val rawCuePoints = if (!video.cuePoints.any { it.type == "CODE" }) when {
            playFirstAd -> {
                val duration = video.duration
                listOf(CuePoint(type = "CODE", time = duration))
            }
            else -> {
                // Entries are percentages of the duration, so "25,50,x" with a duration of 1200
                // gives CODE points at 300 and 600, and "x" is dropped.
                val percentValues = cuePointsFallback.split(",")
                    .mapNotNull { it.toDoubleOrNull() }
                    .map { it / 100.0 }
                val cuePoints = percentValues.map {
                    val time = video.duration * it
                    CuePoint(type = "CODE", time = time)
                }.toMutableList()
                // The asset's own non-CODE cue points are appended so named markers such as
                // theme_song_begin can still be found below.
                cuePoints.addAll(video.cuePoints)
                cuePoints
            }
        } else video.cuePoints
        // Only CODE entries reach showAds; named markers are read from rawCuePoints instead.
        val cuePoints = rawCuePoints.filter {
            when (it.type) {
                "CODE" -> true
                else -> false
            }
        }
        showAds(cuePoints)
        val startIntroTime = rawCuePoints.find { it.name == "theme_song_begin" }?.time ?: Double.MIN_VALUE
        // With no "credit_begin" marker the time is Double.MAX_VALUE, which toInt() saturates to
        // Int.MAX_VALUE after the countdown delay is added.
        val creditsStartTime = rawCuePoints.find { it.name == "credit_begin" }?.time ?: Double.MAX_VALUE
        // skipIntroStart becomes Int.MIN_VALUE only for a negative end time; otherwise it is the
        // begin time plus skipIntroDelay, so begin 30.0 and delay 5 give 35. A credit_begin of
        // 1500.0 with a countdown delay of 10 gives creditsStart 1510.
        val endIntroTime = rawCuePoints.find { it.name == "theme_song_end" }?.time ?: Double.MIN_VALUE
        (this as PlayerViewModel).mutableUiState.update { state ->
            state.copy(
                skipIntroStart = if (endIntroTime < 0.0) Int.MIN_VALUE.toInt() else startIntroTime.toInt() + skipIntroDelay,
                skipIntroEnd = endIntroTime.toInt(),
                creditsStart = (creditsStartTime + skipNextEpisodeCountdownDelay).toInt()
            )
        }
        return ClearCacheEvent(video)
    }

    /**
     * This checks if the url is valid.
     */
    private fun hasPlayableStream(
        video: MediaAsset?,
        fromDrmLicenseCheck: Boolean
    ): Boolean {
        // Branches are checked in order, so the isRoya shortcut returns true without looking at
        // any URL.
        return when {
            video?.premiumContentType?.isRoya == true && !uiState.value.osnEnabled -> true
            // Playable if either DASH or HLS details carry a non-blank streamUrl or streamingUrl;
            // absent details count as false.
            listOf(
                video?.mpegStreamingDetails?.let { !it.streamUrl.isBlank() || !it.streamingUrl.isBlank() },
                video?.hlsStreamingDetails?.let { !it.streamUrl.isBlank() || !it.streamingUrl.isBlank() }
            ).any { it == true } -> true

            else -> {
                // The flag picks between a crash report with ReportedPlayerError and a silent
                // RetryablePlayerError.
                errorState.update {
                    if (fromDrmLicenseCheck) {
                        CrashReporter.exception(
                            null,
                            Exception("BaseBitmovinPlayer Invalid streaming url: ${video?.id}")
                        )
                        ReportedPlayerError
                    } else RetryablePlayerError
                }
                false
            }
        }
    }

    fun loadSource(streamUrl: SourceConfig) {
        val video = uiState.value.media?.asset
        // Missing fields fall back to "" or false; customData concatenates nulls as text, so a
        // missing provider gives "content_provider_null".
        val metadata = SourceMetadata(
            title = video?.title ?: "",
            videoId = video?.id ?: "",
            isLive = video?.isRoyaLive ?: false,
            customData = CustomData(
                customData1 = "user_subscription_" + subscriptionState.value,
                customData2 = "content_provider_" + video?.provider,
                customData3 = "content_externalId_" + video?.externalId
            )
        )
        val source = m0.h_2.c(streamUrl)
        source.a.a(t7.c_2(source, metadata, source.d))
        player.S(source)
        // Saved progress resumes only when it is greater than zero, and the seek is issued before
        // play.
        uiState.value.media?.progressInSeconds?.let {
            if (it > 0) player.seek(it.toDouble())
        }
        player.play()
    }

    /**
     * Assigned once in the first init block; every later property that uses it is declared after
     * that block.
     */
    val player: Player

    /**
     * Property initializers and init blocks run in declaration order, so player exists before
     * playerEventAdapter and the listener registration below.
     */
    init {
        val analyticsConfig = AnalyticsConfig(
            "<BITMOVIN_ANALYTICS_LICENSE_KEY>", false, false, V6.b_2.NO_RETRY,
            "https://analytics-ingress-global.bitmovin.com/", V6.a_2.ERROR, false
        )
        // The current user's id is sent as the analytics customUserId.
        val metadata = DefaultMetadata(customUserId = streamRepository.currentUser().userId)
        val analyticsPlayerConfig = y7.d_2(analyticsConfig, metadata)
        val createdPlayer = ih.g_2.p(
            applicationContext,
            PlayerConfig(key = "<BITMOVIN_PLAYER_LICENSE_KEY>", styleConfig = StyleConfig()),
            false
        )
        // Analytics is attached only when it is not the disabled configuration
        if (analyticsPlayerConfig != y7.c_2.a) {
            createdPlayer.a.a(t7.b_2(createdPlayer, n3.b_2(applicationContext, analyticsConfig, metadata)))
        }
        player = createdPlayer
    }

    /**
     * Must stay below the first init block, because it reads player during construction.
     */
    val playerEventAdapter = PlayerEventAdapter(player)
    /**
     * Eagerly collected with the current subscription as seed, and read in loadSource for
     * customData1.
     */
    private val subscriptionState = configRepository.subscriptionFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, configRepository.currentSubscription())
    /**
     * Seeded from the connectivity manager's current state, so the value is valid before the first
     * update.
     */
    val networkState: StateFlow<ConnectionState> = connectivityManager.state
        .stateIn(viewModelScope, SharingStarted.Eagerly, connectivityManager.connectionState(connectivityManager.manager))
    /**
     * Built with this before construction finishes, so it should not assume that subclass fields
     * are initialized.
     */
    private val playerListener = PlayerEventHandler(this)

    /**
     * Listener registration waits until playerListener is assigned, because the registered
     * handlers call it.
     */
    init {
        registerEventListeners()
    }
}
