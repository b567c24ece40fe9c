package app.dispatch3

import app.search.SearchConfigSource
import app.search.SearchScreenViewState
import app.search.SearchViewModel

// The search view model's members, by the names DispatchLambda's search events read.

/** The typed query. */
val SearchScreenViewState.query get() = searchQuery

/** The view model's configuration source. */
internal val SearchViewModel.configRepository get() = SearchConfigSource(configState)
