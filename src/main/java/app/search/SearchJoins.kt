package app.search

import kotlinx.coroutines.flow.StateFlow

/** Where the search view model's configuration comes from (the Mika configuration, as it changes). */
class SearchConfigSource(val configuration: StateFlow<*>)

/** A search that loaded its results, with how many there are. */
class SearchResultsLoaded(val count: Int)
