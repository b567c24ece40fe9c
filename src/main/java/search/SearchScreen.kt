package search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.FetchFullAsset
import app.di.DispatchingCollector
import app.search.PageRequest
import app.search.SearchActionHandler
import app.search.SearchScreenViewState
import app.search.SearchViewModel
import app.search.SubmitQuery
import app1001.common.domain.model.Asset
import tv.app1001.android.R

/**
 * The search screen: the query field, the result tabs (all, movies, TV shows, series) and the
 * selected tab's results; a tab's end asks for the next page, and a result opens its details.
 * The first-commit ScreenComposable tag 15 calls it (compiled form below); no first-commit file holds it.
 */
@Composable
fun SearchScreen(viewModel: SearchViewModel, openDetail: (Asset) -> Unit) {
    val state by viewModel.mutableState().collectAsState()
    val onEvent = remember(viewModel) { SearchActionHandler(viewModel) }
    // The hint names the configured minimum the view model checks queries against.
    val minimum = viewModel.configState.collectAsState().value.search.minimumLetterThreshold
    // The view model's effects go through the first-commit collector (kind 1): an asset to open goes to openDetail.
    val dismissed = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(viewModel) {
        viewModel.events.collect(DispatchingCollector(1, { asset: Any? -> openDetail(asset as Asset) }, dismissed))
    }
    Column(Modifier.fillMaxSize()) {
        TextField(
            state.searchQuery,
            { onEvent(SubmitQuery(it)) },
            Modifier.fillMaxWidth().padding(16.dp).testTag("search_field"),
            placeholder = { Text(stringResource(R.string.search)) },
            singleLine = true,
        )
        if (state.searchQuery.text.isNotEmpty() && state.isQueryBelowThreshold) {
            Text(stringResource(R.string.searchHint, minimum), Modifier.padding(16.dp))
        } else if (state.searchQuery.text.isNotEmpty()) {
            SearchResults(state, onEvent)
        }
    }
}

@Composable
private fun SearchResults(state: SearchScreenViewState, onEvent: (app.search.ClearCacheEvent) -> Unit) {
    val modules = listOf(state.resultsViewState, state.movieResultsViewState, state.showResultsViewState, state.seriesResultsViewState)
    val selected = remember { mutableIntStateOf(0) }
    TabRow(selected.intValue) {
        modules.forEachIndexed { index, module ->
            Tab(selected.intValue == index, { selected.intValue = index }, Modifier.testTag("search_tab_$index"), text = { Text(stringResource(module.itemTypeTitle)) })
        }
    }
    val module = modules[selected.intValue]
    if (!module.isLoading && module.items.isEmpty()) {
        Text(stringResource(R.string.noResultsFound, state.searchQuery.text), Modifier.padding(16.dp))
    }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 94.dp)) {
        itemsIndexed(module.items) { index, item ->
            val asset = item as Asset
            Text(
                asset.title,
                Modifier.fillMaxWidth().clickable { onEvent(FetchFullAsset(asset)) }.padding(16.dp).testTag("search_result_$index"),
            )
            // The last result shown asks for the next page while the tab has more.
            if (index == module.items.lastIndex && module.hasMorePage) {
                LaunchedEffect(module.items.size) { onEvent(PageRequest) }
            }
        }
    }
}

/**
 * The search route in compiled form (ScreenComposable tag 15): [viewModel] null takes the route's own; a result opens
 * through [actions]. Back and the search's sign-in are the route's.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SearchScreen(
    viewModel: SearchViewModel?, actions: (Any?) -> Unit, onBack: () -> Unit, onSignIn: () -> Unit,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = joins.callComposable(composer) { SearchScreen(viewModel ?: androidx.hilt.navigation.compose.hiltViewModel(), actions as (Asset) -> Unit) }
