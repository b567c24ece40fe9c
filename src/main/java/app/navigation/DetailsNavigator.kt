package app.navigation

/** The app's navigator, as the details page's actions take it. */
typealias DetailsNavigator = app.ui.main.ComposableLambda
