/*
 * Immutable snapshot of the search screen: one ModuleViewState per result group, the query with
 * its selection, filter flags, page, an optional full asset, and error and login flags.
 */
package app.search

import androidx.compose.ui.text.input.TextFieldValue
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page

data class SearchScreenViewState(
    val resultsViewState: ModuleViewState,
    val movieResultsViewState: ModuleViewState,
    val showResultsViewState: ModuleViewState,
    val seriesResultsViewState: ModuleViewState,
    val searchQuery: TextFieldValue,
    val selectedTypes: Set<MediaType>,
    val hasFilters: Boolean,
    val isQueryBelowThreshold: Boolean,
    val page: Page,
    val fullAsset: Asset?,
    val isError: Boolean,
    val isLoggedIn: Boolean
) {
    /**
     * Read-only alias that returns searchQuery, so both names always give the same value.
     */
    val query: TextFieldValue get() = searchQuery
}
