package app.episodes

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** What a show's episodes list asks of its view model (DispatchingFunction kind 10). */
sealed interface EpisodeAction

/** Load the list again. */
data object AccountFindContinuation : EpisodeAction

/** Play [episode] of [show]. */
class AccountRegisterContinuation(val episode: Any?, val show: Any?) : EpisodeAction

/** Forget what is kept of [item]. */
class ClearCacheEvent(val item: Item) : EpisodeAction {
    class Item(val id: String)
}

/** Select the season [value]. */
class ContentLoadKeyContinuation(val value: Any?) : EpisodeAction

/** Retry the failed load. */
data object ReloadEpisodes : EpisodeAction

/** The show's history was asked for (an analytics event). */
class GetAssetHistoryContinuation(val show: Any?) : EpisodeAction

/** The list's end: its next page. */
data object GetTransactionsContinuation : EpisodeAction

/** The season shown, the sort, the next page and whether there is one. */
data class EpisodesState(val season: Season = Season(), val sort: Sort = Sort(), val page: Int = 0, val hasMore: Boolean = false) {
    data class Season(val showId: String = "", val containerId: String = "")
    data class Sort(val reverseOrder: Boolean = false)
}

/** Where the episodes come from, a page at a time. */
fun interface EpisodePages {
    fun loadPage(showId: String, containerId: String, reverseOrder: Boolean, page: Int, size: Int): Flow<Any?>
}

/** A show's episodes view model. */
class AccountDispatchAltContinuation(val episodes: EpisodePages, val episodeHandler: Handler) : ViewModel() {
    fun interface Handler {
        fun handle(id: String)
    }

    val uiState = MutableStateFlow(EpisodesState())
    val loading = MutableStateFlow(false)
    val items = MutableStateFlow<List<Any?>>(emptyList())

    fun startLoading() {
        loading.value = true
    }

    fun refresh() {
        items.value = emptyList()
        uiState.value = uiState.value.copy(page = 0, hasMore = true)
    }

    fun select(value: Any?) {
        uiState.value = uiState.value.copy(season = value as EpisodesState.Season, page = 0, hasMore = true)
        items.value = emptyList()
    }
}

class PlayEpisodeTask(val episode: Any?, val viewModel: AccountDispatchAltContinuation, val show: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class RetryLoadTask(private val viewModel: AccountDispatchAltContinuation, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh()
}

/** A page that failed ends the loading. */
class EpisodePageErrorHandler(private val viewModel: AccountDispatchAltContinuation, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Int) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        viewModel.loading.value = false
    }
}

/** A loaded page goes after the episodes shown. */
class EpisodePageCollector(private val viewModel: AccountDispatchAltContinuation, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(page: Any?) {
        viewModel.items.value = viewModel.items.value + (page as List<*>)
        viewModel.uiState.value = viewModel.uiState.value.let { it.copy(page = it.page + 1, hasMore = page.size == 25) }
        viewModel.loading.value = false
    }
}
