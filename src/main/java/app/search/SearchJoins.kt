package app.search

import kotlinx.coroutines.flow.StateFlow

/** Where the search view model's configuration comes from (the Mika configuration, as it changes). */
class SearchConfigSource(val configuration: StateFlow<*>)

/** A search that loaded its results, with how many there are. */
class SearchResultsLoaded(val count: Int)

/** The search view model's one-off effects for its screen (DispatchingCollector kind 1). */
typealias SearchEvent = AccountFetchContinuation

/** The search screen was dismissed. */
data object SearchDismissed : AccountFetchContinuation
