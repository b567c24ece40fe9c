package actions

/** The search screen's actions, as its top bar hands them on: the search view model's event handling. */
typealias SearchActions = app.search.SearchActionHandler
