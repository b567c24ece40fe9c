/*
 * Gives the search screen's view state a name in this package.
 */
package searchstate

typealias SearchUiState = app.search.SearchScreenViewState
