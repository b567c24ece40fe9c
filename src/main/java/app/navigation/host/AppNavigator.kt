package app.navigation.host

/** The main screen's navigation controller, which pops and opens the routes after a sign-in. */
typealias AppNavigator = androidx.navigation.NavController
