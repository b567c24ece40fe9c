package navigator

/** The graph's navigator is the main screen's navigation state. */
typealias AppNavigator = app.ui.main.ComposableLambda
