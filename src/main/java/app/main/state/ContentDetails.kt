package app.main.state

// A navigation entry, under the name the main-screen files use for the selected one.
typealias ContentDetails = app1001.ui.navigation.NavigationItem
