package app.search

import app.assets.AssetsResult
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Takes each page of search results into the view model's tabs: every result under "all", films
 * under movies, shows under series and the rest (episodes, live events) under TV shows. A page from
 * offset 0 replaces what the tabs held; a later one is added after it. A failed page marks the
 * tabs as failed and keeps their items.
 */
class SearchTimeoutHandler(private val viewModel: SearchViewModel) : FlowCollector<Result<AssetsResult<Asset>>> {
    override suspend fun emit(value: Result<AssetsResult<Asset>>) {
        val page = value.getOrNull()
        viewModel.mutableState().update { state ->
            fun ModuleViewState.next(filter: (Asset) -> Boolean): ModuleViewState =
                if (page == null) {
                    copy(isLoading = false, isError = true)
                } else {
                    val items = (if (page.start == 0) emptyList() else items) + page.items.filter(filter)
                    copy(items = items, isLoading = false, isError = false, offset = page.start + page.items.size, hasMorePage = page.hasMore)
                }
            state.copy(
                resultsViewState = state.resultsViewState.next { true },
                movieResultsViewState = state.movieResultsViewState.next { it is Movie && !it.live },
                seriesResultsViewState = state.seriesResultsViewState.next { it is Show },
                showResultsViewState = state.showResultsViewState.next { (it !is Movie || it.live) && it !is Show },
                isError = page == null,
            )
        }
    }
}
