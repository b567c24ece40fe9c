package app.ui.main

/** The navigation the screens' events take: the main screen's navigator, whose companion opens sign-in's transition. */
typealias NavigationEvents = ComposableLambda
