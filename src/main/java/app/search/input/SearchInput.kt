package app.search.input

/** The search screen's state, by the name the merged lambdas give it. */
typealias SearchUiState = app.search.SearchScreenViewState

/** The search field's new value, handed to the view model. */
typealias QueryChanged = app.search.SubmitQuery
