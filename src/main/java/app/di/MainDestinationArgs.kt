package app.di

/** The main destination's activity callbacks, under the names it gives them. */
typealias ConfigRequest = ActivityAction
typealias ArgsState = app.navigation.ActivityCallback
