package app.router

/** The main screen's navigation: its back stack of pages and scaffold state. */
typealias NavigationState = app.ui.main.ComposableLambda
