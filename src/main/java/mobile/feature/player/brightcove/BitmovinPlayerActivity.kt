/*
 * Runs a full-screen landscape video player built on a Bitmovin PlayerView, with Compose controls
 * and overlays drawn on top. onCreate routes player events to the view model's playback tracker,
 * starts the view model, watches the current media, sets up NPAW analytics, loads the season's
 * episodes for episode media and attaches the Compose controls. After that, the view model's
 * playerState drives the system bars, the ScreenController and the PlayerScreen composable, and
 * every user action goes back through processEvent. Lifecycle callbacks forward to the PlayerView
 * and send Pause, Stop or Destroy events. onDestroy also syncs bookmarks and sends heartbeat and
 * completion analytics before teardown.
 */
package mobile.feature.player.brightcove

import analytics.AnalyticsEvent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.EpisodeMedia
import app1001.common.domain.model.TrailerMedia
import app1001.common.domain.model.account.UserType
import app1001.common.domain.model.subscription.isFree
import app1001.common.player.MediaPlayerEvent
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.event.PlayerEvent
import player.ui.config.PlayerViewConfig
import com.bitmovin.player.api.ui.UiConfig
import com.npaw.NpawPluginProvider
import com.npaw.bitmovin.BitmovinAdAdapter
import com.npaw.bitmovin.BitmovinAdapter
import content.contentDuration
import content.contentType
import content.isLive
import controls.PlayerMediaController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import preferences.PlayerPreferences
import screen.ScreenController
import timber.log.Timber
import tracking.analyticsTracker
import tracks.TrackSelectionDialog
import usecase.BitmovinLicenseHelper
import usecase.SyncLocalBookmarksWithRemoteUseCase
import java.util.concurrent.CancellationException
import javax.inject.Inject

@AndroidEntryPoint
class BitmovinPlayerActivity : Hilt_BitmovinPlayerActivity() {
    /**
     * The viewModels() delegate keeps this view model across configuration changes. It owns the
     * player, the playback tracker and the state flows the screen reads.
     */
    private val viewModel: BitmovinPlayerViewModel by viewModels()

    /**
     * Holds the Compose media controls. PlayerMediaController draws into it, and PlayerScreen
     * embeds it above the video through AndroidView.
     */
    internal lateinit var playerMediaControlView: ComposeView

    private lateinit var mediaController: PlayerMediaController

    private lateinit var screenController: ScreenController

    @Inject
    lateinit var playerPreferences: PlayerPreferences

    @Inject
    lateinit var syncLocalBookmarksWithRemoteUseCase: SyncLocalBookmarksWithRemoteUseCase

    @Inject
    lateinit var bitmovinLicenseHelper: BitmovinLicenseHelper

    // The built-in player UI is disabled; controls are drawn with Compose.
    private val playerViewConfig = PlayerViewConfig(uiConfig = UiConfig.Disabled)

    /**
     * Assigned in onCreate. The lifecycle callbacks and onConfigurationChanged all call into it,
     * so they depend on onCreate having run first.
     */
    internal lateinit var playerView: PlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the display awake while the activity exists. onDestroy clears this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        playerMediaControlView = ComposeView(this)

        // Wraps the view model's player with the config that has the built-in UI disabled.
        // keepScreenOn is also set on the view itself.
        val brightcovePlayerView =
            PlayerView(this, viewModel.player, playerViewConfig).also {
                it.keepScreenOn = true
            }

        playerView = brightcovePlayerView
        screenController = ScreenController(this)

        // Each subscription sends one Bitmovin event type to the matching tracker method. Ready is
        // subscribed twice: onReady gets every Ready event, while onReadyOnce gets only the first
        // one.
        val player = viewModel.player
        val playbackTracker = viewModel.playbackTracker
        player.subscribe(PlayerEvent.PlaybackFinished::class, playbackTracker::onPlaybackFinished)
        player.subscribe(PlayerEvent.Playing::class, playbackTracker::onPlaying)
        player.subscribe(com.bitmovin.player.api.event.PlayerEvent.TimeChanged::class, playbackTracker::onTimeProgress)
        player.subscribe(PlayerEvent.Ready::class, playbackTracker::onReady)
        player.subscribeOnce(PlayerEvent.Ready::class, playbackTracker::onReadyOnce)
        player.subscribe(PlayerEvent.StallStarted::class, playbackTracker::onStallStarted)
        player.subscribe(PlayerEvent.StallEnded::class, playbackTracker::onStallEnded)
        player.subscribe(PlayerEvent.Play::class, playbackTracker::onPlay)
        player.subscribe(PlayerEvent.Seek::class, playbackTracker::onSeek)
        player.subscribe(PlayerEvent.Seeked::class, playbackTracker::onSeeked)
        player.subscribe(PlayerEvent.Paused::class, playbackTracker::onPaused)
        player.subscribe(PlayerEvent.Warning::class, playbackTracker::onWarning)
        player.subscribe(PlayerEvent.Error::class, playbackTracker::onError)
        player.subscribe(PlayerEvent.AdStarted::class, playbackTracker::onAdStarted)
        player.subscribe(PlayerEvent.AdFinished::class, playbackTracker::onAdFinished)
        player.subscribe(PlayerEvent.AdBreakFinished::class, playbackTracker::onAdBreakFinished)

        // Called only after all tracker subscriptions exist, so any player events it triggers
        // already have listeners.
        viewModel.initialize()

        // Null values are dropped and repeats are collapsed, so onMediaChanged runs once per
        // distinct media. The collection runs in viewModelScope, which ties it to the view model's
        // life rather than the activity's.
        viewModel.currentMedia
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { viewModel.onMediaChanged(it) }
            .launchIn(viewModel.viewModelScope)

        // Reads playerState and authState as they are at this moment, after initialize has run.
        setUpNpawAnalytics()

        // Only episode media needs the season list. The request uses the episode's show and
        // season, and honours the asset's reverseOrder flag. Errors are logged and end the flow
        // quietly. Each loaded list goes to onSeasonEpisodesLoaded along with the current episode.
        val media = viewModel.playerState.value.media
        if (media is EpisodeMedia) {
            val episode = viewModel.playerState.value.media?.asset as? Episode
            if (episode != null) {
                val reverseOrder = viewModel.playerState.value.media?.asset?.reverseOrder == true
                val showId = episode.showId
                val seasonId = episode.seasonId
                viewModel.episodeRepository.getEpisodes(showId, seasonId, reverseOrder, 0, 25)
                    .catch { Timber.e(it) }
                    .onEach { viewModel.onSeasonEpisodesLoaded(episode, it) }
                    .launchIn(viewModel.viewModelScope)
            }
        }

        // The controller renders from playerState and sends user actions back through
        // processEvent, drawing into playerMediaControlView.
        mediaController = PlayerMediaController(playerMediaControlView, viewModel.playerState, viewModel::processEvent)

        // Hides the system bars immediately. The same call runs again on resume and whenever
        // controls visibility changes.
        adjustSystemUi()

        // composeView here is the same playerMediaControlView handed to the controller above, so
        // its Content becomes the control overlay.
        val subtitlesController = mediaController
        subtitlesController.composeView.setContent {
            subtitlesController.Content()
        }

        // map plus distinctUntilChanged means only changes to controlsVisible re-run
        // adjustSystemUi, not every state update. lifecycleScope cancels this collection when the
        // activity is destroyed.
        lifecycleScope.launch {
            viewModel.playerState
                .map { it.controlsVisible }
                .distinctUntilChanged()
                .collect { adjustSystemUi() }
        }

        // Every playerState emission goes to ScreenController, with no filtering.
        lifecycleScope.launch {
            viewModel.playerState.collect { screenController.update(it) }
        }

        // PlayerScreen embeds both playerView and playerMediaControlView, so it must run after
        // both are created above.
        setContent {
            PlayerScreen()
        }
    }

    /**
     * Fills the NPAW plugin's analytics options from the current asset, auth state, preferences
     * and device info, then attaches Bitmovin adapters. Everything runs inside runCatching, so a
     * failure here is logged and never stops the player from opening.
     */
    private fun setUpNpawAnalytics() {
        val asset = viewModel.playerState.value.media?.asset
        val authState = viewModel.authState.value
        val npawAnalytics = viewModel.npawAnalytics
        val deviceInfo = viewModel.deviceInfo
        val userAppPreferences = viewModel.userAppPreferences

        runCatching {
            // With no plugin instance, the block returns early: no options are set and no adapter
            // is assigned.
            val plugin = NpawPluginProvider.getInstance() ?: return@runCatching
            val analyticsOptions = plugin.analyticsOptions
            analyticsOptions.title = asset?.displayTitle ?: ""
            analyticsOptions.contentEpisodeTitle = if (asset is Episode) asset.title ?: "" else ""
            analyticsOptions.contentGenre = asset?.genres?.joinToString { it.name }
            // A logged-in user reports their userId as both username and userId. Anyone else gets
            // the same fixed string in both fields.
            analyticsOptions.username =
                if (authState is AuthState.LoggedIn) authState.userId else "kAnonymousUserSessionId"
            analyticsOptions.userId =
                if (authState is AuthState.LoggedIn) authState.userId else "kAnonymousUserSessionId"
            // runBlocking reads this preference synchronously, so onCreate waits until it returns.
            val isIspSubscriber = runBlocking { userAppPreferences.isIspSubscriber() }
            // The branches are checked in order. For example, a logged-in user whose premium
            // content type is not free and who is an ISP subscriber falls through to
            // SubscribedISP. A guest is reported as Guest whatever their preferences say.
            analyticsOptions.userType = when {
                !authState.isLoggedIn() -> UserType.Guest
                userAppPreferences.premiumContentType.isFree() -> UserType.LoggedIn
                isIspSubscriber -> UserType.SubscribedISP
                else -> UserType.SubscribedDirectConsumer
            }.name
            // Episodes report their season number and other assets report "0". With no asset, the
            // value stays null.
            analyticsOptions.contentSeason =
                asset?.let { if (it is Episode) it.seasonNumber.toString() else "0" }
            analyticsOptions.contentDuration = asset?.contentDuration()
            analyticsOptions.contentType = asset?.contentType()?.name
            analyticsOptions.isLive = asset.isLive()
            analyticsOptions.contentIsLiveNoSeek
            analyticsOptions.contentLanguage = userAppPreferences.language
            // The channel is the asset title only for live content; otherwise it is empty.
            analyticsOptions.contentChannel =
                if (asset.isLive() && asset != null) asset.displayTitle ?: "" else ""
            analyticsOptions.contentId = asset?.id

            val player = npawAnalytics.player
            // Reports "none" when the current source config has no type, and "widevine" in every
            // other case.
            analyticsOptions.contentDrm = if (player.source?.config?.type == null) "none" else "widevine"
            analyticsOptions.contentPackage = asset?.premiumContentType?.packageType.toString()
            analyticsOptions.contentPlaybackType = asset?.contentTier
            analyticsOptions.deviceId = deviceInfo.id
            analyticsOptions.deviceModel = deviceInfo.model
            analyticsOptions.deviceOsName = deviceInfo.os
            analyticsOptions.deviceOsVersion = deviceInfo.osVersion
            analyticsOptions.deviceType = deviceInfo.type.toString()
            analyticsOptions.deviceBrand = deviceInfo.brand
            // Both adapters wrap the player that npawAnalytics exposes, and the built adapter is
            // stored back on npawAnalytics.
            npawAnalytics.videoAdapter = plugin.videoBuilder()
                .setPlayerAdapter(BitmovinAdapter(player))
                .setAdAdapter(BitmovinAdAdapter(player))
                .build()
        }.onFailure { error ->
            if (error !is CancellationException) {
                Timber.tag("runCatchingWithLog")
                Timber.d(error, "Error: %s", error.message)
            }
        }
    }

    /**
     * Steps run in this order: sync bookmarks, send analytics from the final state, send the
     * Destroy event, clear the keep-screen-on flag, destroy the view, and call super last.
     */
    override fun onDestroy() {
        syncLocalBookmarksWithRemoteUseCase.handle()

        val state = viewModel.playerState.value
        val mediaMedia = state.media

        // Analytics are skipped when there is no media or when the media is a trailer.
        if (mediaMedia != null && mediaMedia !is TrailerMedia) {
            val asset = mediaMedia.asset
            // This is wall-clock time since state.playbackStartedAt, not the playback position.
            // Progress divides that time by the media duration.
            val elapsedTime = System.currentTimeMillis() - state.playbackStartedAt
            val progress =
                elapsedTime.toFloat() / state.durationMs.toFloat()
            // Integer division gives whole minutes. Each threshold in the list is compared against
            // those minutes, so 41 minutes sends heartbeats 15 and 40, and 39 minutes sends only
            // 15.
            val playbackTimeInMinutes = elapsedTime / 60_000
            val videoId = state.videoId

            listOf(15, 40).forEach { seconds: Int ->
                if (playbackTimeInMinutes >= seconds) {
                    analyticsTracker().track(
                        AnalyticsEvent(
                            adobeTap = "playback_heartbeat",
                            videoId = videoId,
                            asset = asset,
                            data = mapOf("heartbeat_stamp" to seconds.toString())
                        )
                    )
                }
            }

            // For example, 54 minutes elapsed on a 60-minute title gives a ratio of 0.9, which
            // counts as completed.
            if (progress >= 0.9f) {
                analyticsTracker().track(
                    AnalyticsEvent(
                        adobeTap = "playback_title_completed",
                        videoId = videoId,
                        asset = asset,
                        data = emptyMap()
                    )
                )
            }
        }

        // The Destroy event is sent while playerView is still alive, because view destruction
        // happens right after.
        viewModel.processEvent(MediaPlayerEvent.Destroy)

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerView.onDestroy()

        super.onDestroy()
    }

    /**
     * Lays the window out edge to edge, hides the status and navigation bars, lets a swipe bring
     * them back briefly, and paints both bars black. It then locks the screen to landscape in
     * either direction, following the user's rotation setting.
     */
    private fun adjustSystemUi() {
        this@BitmovinPlayerActivity.let { activity ->
            // Make status and navigation bar icons disappear.
            val window = activity.window
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            window.statusBarColor = android.graphics.Color.BLACK
            window.navigationBarColor = android.graphics.Color.BLACK
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    /**
     * Portrait enables picture-in-picture and landscape disables it. Any other orientation value
     * changes nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val actionBar = supportActionBar

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            playerView.enablePictureInPicture()
            actionBar?.t()
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerView.disablePictureInPicture()
            actionBar?.f()
        }
    }

    /**
     * The PlayerView is forwarded each lifecycle step right after the activity's own super call.
     */
    override fun onStart() {
        super.onStart()
        playerView.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Bars hidden before a pause can reappear, so they are hidden again on each resume.
        adjustSystemUi()

        playerView.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The view model gets Pause before the view itself is paused.
        viewModel.processEvent(MediaPlayerEvent.Pause)
        playerView.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Stop is sent before the view is stopped, mirroring onPause.
        viewModel.processEvent(MediaPlayerEvent.Stop)
        playerView.onStop()
    }

    /**
     * Marks every touch that reaches the activity as consumed. Taps that toggle the controls are
     * handled by the Compose pointerInput below.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = true

    /**
     * Collects the view model's flows and links their values to side effects and dialogs. The
     * video, overlay text and controls are stacked inside one tappable surface.
     */
    @Composable
    private fun PlayerScreen() {
        val state by viewModel.playerState.collectAsState()
        val overlayMessage by viewModel.overlayMessage.collectAsState()
        val playerState by viewModel.playerState.collectAsState()
        val processEvent = viewModel::processEvent

        // streamVolume remembers the last volume written, so the device volume changes only when
        // the target differs. For example, muting at volume 7 writes 0, and unmuting writes 7
        // back.
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val streamVolume = remember {
            mutableIntStateOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        }
        // While controls are visible, the overlay text slides up 80dp so it sits above them, then
        // animates back to 0dp when they hide.
        val subtitleBottomPadding by animateDpAsState(
            targetValue = if (playerState.controlsVisible) 80.dp else 0.dp,
            label = "Subtitle Bottom Padding"
        )

        // Back does not finish the activity directly. It sends Back, and finishing happens through
        // shouldFinish.
        BackHandler { processEvent(MediaPlayerEvent.Back) }

        // The effect re-runs whenever shouldFinish changes, and finishes the activity only when it
        // is true.
        LaunchedEffect(state.shouldFinish) {
            if (state.shouldFinish) finish()
        }

        // Keeps the device stream volume in line with the player state.
        LaunchedEffect(state.volume, state.isMuted) {
            val targetVolume = if (state.isMuted) 0 else state.volume
            if (targetVolume != streamVolume.intValue) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0)
                streamVolume.intValue = targetVolume
            }
        }

        // Forwards every playerEvents emission to processEvent for as long as PlayerScreen stays
        // composed.
        LaunchedEffect(viewModel.playerEvents) {
            viewModel.playerEvents.collect { processEvent(it) }
        }

        Surface(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // A tap anywhere on the surface toggles control visibility.
                    detectTapGestures { viewModel.processEvent(MediaPlayerEvent.ToggleControls) }
                }
        ) {
            // Children draw in order, so the video is at the bottom, the overlay text sits in the
            // middle and the controls are on top.
            Box(modifier = Modifier.fillMaxSize()) {
                AndroidView(factory = { playerView }, modifier = Modifier.fillMaxSize())
                OverlayText(
                    overlayMessage,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = subtitleBottomPadding)
                )
                AndroidView(factory = { playerMediaControlView }, modifier = Modifier.fillMaxSize())
            }
        }

        // Track lists are mapped with mapNotNull, so null entries are dropped. Quality labels come
        // from the first element of each pair. Each callback becomes the matching
        // MediaPlayerEvent.
        TrackSelectionDialog(
            playerState.showTrackSelection,
            null,
            playerState.selectedAudioTrackIndex,
            playerState.selectedSubtitleTrackIndex,
            playerState.selectedQualityIndex,
            playerState.audioTracks.mapNotNull { it.g },
            playerState.subtitleTracks.mapNotNull { it.g },
            playerState.qualities.map { it.first },
            { processEvent(MediaPlayerEvent.DismissTrackSelection) },
            { processEvent(MediaPlayerEvent.SelectAudioTrack(it)) },
            { processEvent(MediaPlayerEvent.SelectSubtitleTrack(it)) },
            { processEvent(MediaPlayerEvent.SelectQuality(it)) }
        )

        // Retry sends the Retry event. Close sends the Close event and then finishes the activity
        // directly, without waiting for shouldFinish.
        PlayerErrorDialog(
            playerState.showErrorDialog,
            playerState.playerError,
            { processEvent(MediaPlayerEvent.Retry) },
            {
                processEvent(MediaPlayerEvent.Close)
                finish()
            },
            null,
            false
        )
    }

    /**
     * Draws nothing when the message is null or blank. Otherwise it shows white centred text on a
     * half-transparent black box, 48dp above the bottom plus any padding passed in the modifier.
     */
    @Composable
    fun OverlayText(
        tokenExpirationMessage: String?,
        modifier: Modifier,
    ) {
        if (!tokenExpirationMessage.isNullOrBlank()) {
            Box(
                modifier = modifier
                    .fillMaxWidth(1f)
                    .padding(bottom = 48.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                Text(
                    text = tokenExpirationMessage,
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(4.dp))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        shadow = Shadow(color = Color.Black, blurRadius = 8f),
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}
