package app.screen

/** What the player bar hands its taps to beside the cast delegate: the activity's callback. */
typealias NavigationColors = app.di.ActivityAction
