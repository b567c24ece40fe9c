package app.player

import app1001.common.domain.model.CuePoint
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.ui.screen.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import player.ContentSource
import player.PlayerViewModel
import state.PlayerState

// The names the player's first-commit files give the player view model's states, events and members.

/** What the player's error state holds: no error, an error to retry or one reported, or the source's state. */
interface PlayerErrorState

data object NoPlayerError : PlayerErrorState

/** Shown with retry: the content token or the stream could not be had before playback. */
data object RetryablePlayerError : PlayerErrorState

/** Reported to the crash reporter while playback already runs. */
data object ReportedPlayerError : PlayerErrorState

/** The player's own errors: a generic one, a live stream that fell behind its window, the network. */
data object GenericPlayerError : PlayerErrorState

data object LivePlayerError : PlayerErrorState

data object OfflinePlayerError : PlayerErrorState

/** The asset's cue points are set up; the cached ones of the last asset no longer hold. */
data class ClearCacheEvent(val video: MediaAsset) : PlayerErrorState

/** The source is to be built and loaded (the reducer, player.ContentSource kind 0, does it). */
data object LoadSourceEvent : playback.PlayerEvent

data object DetachEvent : playback.PlayerEvent, PlayerErrorState

data object BackgroundEvent : playback.PlayerEvent, PlayerErrorState

data object StopEvent : playback.PlayerEvent, PlayerErrorState

data object PauseEvent : playback.PlayerEvent

data object PlayEvent : playback.PlayerEvent

data object ResumeEvent : playback.PlayerEvent

/** The network came or went. */
data class ConnectionChangedEvent(val connected: Boolean)

/** Start the source again, as after a reconnection. */
data object ResetAction

/** The play request the player makes for its asset (it is counted as a play). */
data class PlayRequestEvent(val playRequest: Any?)

/** Playback ended with nothing to play next: the player closes. */
data object ExitPlayerEvent

/** The player's track choice dialogs' states. */
abstract class TrackSelection


fun BaseViewModel.sendEvent(event: Any) = emitEvent(event)

// The player view model's screen state as its base reads it through BaseViewModel's uiState.
internal val Any?.media: app1001.common.domain.model.Media? get() = (this as PlayerState).media
internal val Any?.isPlaying: Boolean get() = (this as PlayerState).isPlaying
internal val Any?.skipProviderCheck: Boolean get() = (this as PlayerState).skipProviderCheck
internal val Any?.osnEnabled: Boolean get() = (this as PlayerState).osnEnabled

/** The user's subscription type, as the player's analytics carry it. */
val app.config.PreferencesRepository.subscriptionFlow: Flow<Any?> get() = subscriptionTypeFlow
fun app.config.PreferencesRepository.currentSubscription(): Any? = getSubscriptionTypeBlocking()

/** The player view model's state, by the names the source loaders read it. */
val BaseBitmovinPlayer.state: MutableStateFlow<PlayerState> get() = (this as PlayerViewModel).mutableState

/** The middleware, as the partner source loaders ask it for their tokens. */
val BaseBitmovinPlayer.authTokenRepository: PartnerTokenRepository get() = PartnerTokenRepository

/** The partners' token service for a DRM scheme and content id; the stand-in partner has none, so it answers no token. */
object PartnerTokenRepository {
    suspend fun loadAuthToken(scheme: String, pid: String): Result<String?> = Result.success(null)
}

/**
 * The Widevine licence request of a partner's stream: the DRM token and session go with it, as the
 * partner's licence proxy asks.
 */
class WidevineLicenseFunction(private val viewModel: PlayerViewModel, private val drmToken: String, private val drmSession: String) : (ByteArray) -> ByteArray {
    override fun invoke(request: ByteArray): ByteArray =
        org.json.JSONObject().put("token", drmToken).put("session", drmSession).put("request", android.util.Base64.encodeToString(request, android.util.Base64.NO_WRAP)).toString().toByteArray()
}

/** The Roya partner's cue stream for an asset (the stand-in catalogue has none). */
val BaseBitmovinPlayer.cueRepository: CueRepository get() = CueRepository

object CueRepository {
    fun load(id: String): Flow<CuePoint> = emptyFlow()
}

/** A Roya cue: a CODE cue point is an ad break. */
fun BaseBitmovinPlayer.handleEvent(cue: CuePoint, id: String) = showAds(listOf(cue).filter { it.type == "CODE" })

/** The asset's player events are followed (the player event handler registered them when the player was made). */
fun BaseBitmovinPlayer.registerEventListeners(id: String) = Unit

/** The next episode's countdown: its credits cue point, set up as for any asset. */
fun BaseBitmovinPlayer.skipNextEpisodeCountdown(asset: MediaAsset?, debug: Boolean): PlayerErrorState = (this as PlayerViewModel).cuePointsOf(asset)

/** The skip intro window, from the asset's cue points. */
fun BaseBitmovinPlayer.skipIntroDisplayInterval(asset: MediaAsset?): PlayerErrorState = (this as PlayerViewModel).cuePointsOf(asset)

/** A partner stream's cookie for its URL; the stand-in partner wants none. */
suspend fun resolveSecret(uri: String): String = ""

/** A catalogue item's length in seconds, as the player reads it. */
internal val MediaAsset.duration: Double get() = with(PlayerAssetLength) { length }

object PlayerAssetLength {
    val MediaAsset.length: Double get() = ((this as? Movie)?.duration ?: (this as? Episode)?.duration ?: 0).toDouble()
}

/**
 * A flow over [flow] that hands its values to the player's reducer: kind 3 is a show's title
 * (player.ContentSource kind 8).
 */
class CollectFlowAction(private val flow: Flow<Any?>, private val viewModel: PlayerViewModel, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(ContentSource(collector, viewModel, if (kind == 3) 8 else kind))
}
