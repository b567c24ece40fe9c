package app.bars

/** The state the player bar follows: the activity's cast delegate. */
typealias BarState = app.launcher.LauncherState
