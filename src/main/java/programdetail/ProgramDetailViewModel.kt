/*
 * Loads one guide programme for the programme page. On StateUpdated it records the sign-in, finds
 * the channel and that channel's programmes for the UTC day of the start time, then publishes the
 * programme, its live flag and its favourite flag in one state update, and the day's other
 * programmes in castState. Nothing loads until that event arrives. Favourite changes go to the
 * middleware and reach the state only when the call succeeds.
 */
package programdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.MiddlewareApi
import app.middleware.repository.MikaRepository
import app1001.analytics.Analytics
import app1001.common.domain.model.Channel
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Program
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.feature.contentdetail.program.ProgramDetailEvent
import java.time.Instant
import java.time.ZoneOffset
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.LoginState

/** The programme page's page colours and containers (the guide's programme page has none). */
data class ProgramPage(val colorsMap: Map<String, Int> = emptyMap(), val containerList: List<Container> = emptyList())

/** The programme page's state: the programme [program] of [channel], live while it runs. */
data class ProgramDetailState(
    val page: ProgramPage = ProgramPage(),
    val channel: Channel = Channel("", ""),
    val program: Program = Program("", "", "", startTime = Date(0), endTime = Date(0)),
    val isLive: Boolean = false,
    val isSubscribed: Boolean = false,
    val isFavorite: Boolean = false,
)

/** The channel's other programmes of the programme's day. */
data class RelatedPrograms(val data: List<Program> = emptyList())

/**
 * The programme route's view model: the programme [programId] of the channel [channelId] on the
 * (UTC) day of [start], from the guide's data; the channel's programmes of that day; the user's
 * sign-in; the programme's favourite on the middleware.
 */
class ProgramDetailViewModel(
    private val repository: MikaRepository,
    private val api: MiddlewareApi,
    private val channelId: String,
    private val programId: String,
    private val start: Long,
) : ViewModel() {
    /**
     * Exposed read-only through uiState(); it keeps its defaults until a load finds the programme.
     */
    private val state = MutableStateFlow(ProgramDetailState())
    /**
     * Holds the channel's other programmes of that day; it is set after each successful load.
     */
    val castState = MutableStateFlow(RelatedPrograms())
    val loginState = MutableStateFlow(LoginState())

    fun uiState(): StateFlow<ProgramDetailState> = state

    fun processEvent(event: ProgramDetailEvent) {
        when (event) {
            ProgramDetailEvent.StateUpdated -> load()
            // Flips the current flag; before a load finishes this targets the default, empty
            // programme.
            ProgramDetailEvent.FavoriteClicked -> setFavorite(state.value.program, !state.value.isFavorite)
        }
    }

    private fun load() {
        viewModelScope.launch {
            loginState.value = LoginState(api.tokenManager.isLoggedIn())
            // The day is taken in UTC, so a start just before midnight UTC stays on that UTC day
            // even where local time has already moved to the next day.
            val day = Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC).toLocalDate()
            // If the channel list fails or lacks the channel, the load stops and only loginState
            // has changed.
            val channel = repository.getChannels().getOrNull()?.firstOrNull { it.id == channelId } ?: return@launch
            // A failed fetch counts as no programmes, which then ends the load at the next step.
            val programs = repository.getPrograms(channelId, day).getOrElse { emptyList() }
            val program = programs.firstOrNull { it.id == programId } ?: return@launch
            val now = System.currentTimeMillis()
            // Favourites are only asked for when signed in; any failure counts as not a favourite.
            val favorite = loginState.value.isLoggedIn &&
                runCatching { api.sessionApi().getFavorites().any { it.id == program.id } }.getOrDefault(false)
            state.update {
                // until excludes the end: a programme from 1000 to 2000 ms is live at 1999, not at
                // 2000.
                it.copy(channel = channel, program = program, isLive = now in program.startTime.time until program.endTime.time, isFavorite = favorite)
            }
            castState.value = RelatedPrograms(programs.filter { it.id != programId })
        }
    }

    fun setFavorite(asset: MediaAsset, favorite: Boolean) {
        viewModelScope.launch {
            // A failure is dropped and the state stays as it was.
            runCatching { api.sessionApi().setFavorite(asset.id, favorite) }
                .onSuccess { state.update { it.copy(isFavorite = if (asset.id == it.program.id) favorite else it.isFavorite) } }
        }
    }

    /**
     * Sends a first_start_watch analytics event with the asset id, the package type and the tab
     * index, all as strings.
     */
    fun logFirstStartWatchEvent(tabIndex: Int, premiumContentType: PremiumContentType, asset: MediaAsset) {
        Analytics.tracker().logEvent {
            name = "first_start_watch"
            put("content_id", asset.id)
            put("package_type", premiumContentType.packageType.toString())
            put("tab_index", tabIndex.toString())
        }
    }
}
