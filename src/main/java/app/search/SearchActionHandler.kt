package app.search

import app1001.common.domain.model.cms.Page
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.app1001.android.R

/**
 * The search view model's event handling, as app.playback.cast.CastCallbackAdapter's case 6 does
 * it; that merged file is not in the build yet (its other cases are Cast, player and analytics),
 * and this copy goes when it comes in. A new query empties the tabs under their titles and marks
 * them loading (the view model's debounce then searches it when it is long enough); the next page
 * that the tabs with more wait for is asked for once; a result opens through FetchAssetDetails, which fetches the full
 * movie or show first.
 */
class SearchActionHandler(private val viewModel: SearchViewModel) : (ClearCacheEvent) -> Unit {
    override fun invoke(action: ClearCacheEvent) {
        val state = viewModel.mutableState()
        when (action) {
            is FetchFullAsset -> viewModel.viewModelScope.launch { FetchAssetDetails(action.asset, viewModel).execute() }
            is PageRequest -> with(state.value) {
                // One search fills every tab, so a page several tabs wait for is asked for once.
                val pages = listOf(movieResultsViewState, seriesResultsViewState, showResultsViewState)
                    .map { if (it.hasMorePage) it.offset else -1 }
                for (page in pages.distinct()) {
                    if (page != -1) viewModel.loadPage(page)
                }
            }
            is SubmitQuery -> {
                val text = action.query.text
                if (state.value.searchQuery.text != text) {
                    state.update {
                        it.copy(
                            resultsViewState = ModuleViewState(itemTypeTitle = R.string.viewAll, isLoading = true),
                            movieResultsViewState = ModuleViewState(itemTypeTitle = R.string.movies, isLoading = true),
                            showResultsViewState = ModuleViewState(itemTypeTitle = R.string.tvShows, isLoading = true),
                            seriesResultsViewState = ModuleViewState(itemTypeTitle = R.string.series, isLoading = true),
                            searchQuery = action.query,
                            isQueryBelowThreshold = !viewModel.isValidQuery(text),
                            isError = false,
                            page = Page.EMPTY,
                        )
                    }
                } else {
                    // The same text with a new selection or cursor is kept without a new search.
                    state.update { it.copy(searchQuery = action.query) }
                }
            }
        }
    }
}
