package player

import androidx.compose.ui.unit.LayoutDirection
import app.config.PreferencesRepository
import app.content.loader.MediaDetailRepository
import app.holder.MultiHolder
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Show
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.player.MediaPlayerEvent
import com.bitmovin.player.api.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The player's view model (app.cast.PlayerViewModel, which ServiceProvider builds), by its reducer's name. */
typealias PlayerViewModel = app.cast.PlayerViewModel

/** The player screen's actions, as the dispatcher hands them on. */
typealias PlayerAction = MediaPlayerEvent

/** The app's language, as the reducer lays the dictionary's texts out by it. */
class LocaleManager(private val preferences: PreferencesRepository) {
    fun currentLanguage(): String = preferences.getLocaleBlocking()
}

fun AuthState.isLoggedIn(): Boolean = isLoggedIn

/** A catalogue item's length in seconds, as the ad tag reads it. */
internal val app1001.common.domain.model.MediaAsset.duration: Double get() = with(app.player.PlayerAssetLength) { length }

fun MikaConfigurationResponse.Companion.layoutDirection(language: String): LayoutDirection =
    if (language == "ar") LayoutDirection.Rtl else LayoutDirection.Ltr

/** The prompt threshold the configuration names nowhere yet. */
val MikaConfigurationResponse.ratingPromptThreshold: Int get() = 0

val MikaConfigurationResponse.appName: String get() = "App1001"

fun AppInfo.getVersion(): String = version

val DeviceInfo.id: String get() = deviceId

/** A show's details, for a title an asset lacks (the content repository has no show look-up yet). */
fun MultiHolder.getShow(id: String): Flow<Show> = emptyFlow()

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
 * A player analytics event (an event builder the analytics bus runs), by kind: 10 the source is
 * ready, 2 play and 3 playing, 5 playback finished, 6 a seek and 7 where it went. Each carries the
 * asset's id, and a seek its position.
 */
class ReadyAction(private val host: app.player.BaseBitmovinPlayer, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        val event = builder as analytics.EventBuilder
        event.name = when (kind) {
            10 -> "player_ready"
            2 -> "player_play"
            3 -> "player_playing"
            5 -> "player_finished"
            6 -> "player_seek"
            7 -> "player_seeked"
            else -> return Unit
        }
        (host as PlayerViewModel).state.value.media?.asset?.id?.let { event.put("content_id", it) }
        if (kind == 6 || kind == 7) host.params["position"]?.let { event.put("position", it) }
        return Unit
    }
}

/** The controls the player screen shows: skip intro (ReplaceB) and next episode (ReplaceA), each shown or not. */
data class ReplaceA(val visible: Boolean)

data class ReplaceB(val visible: Boolean)

/** The player screen's state as its ads banner reads it (isAdPlaying, adsCount, currentAd, adPosition, adDuration). */
typealias PlayerViewState = state.PlayerState
