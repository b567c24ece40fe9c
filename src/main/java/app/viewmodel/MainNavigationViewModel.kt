package app.viewmodel

/** The main view model as the main screen holds it: its event function. */
typealias MainNavigationViewModel = Function<*>
