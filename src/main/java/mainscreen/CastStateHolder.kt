package mainscreen

/** The activity's cast delegate, whose state the details screens follow. */
typealias CastStateHolder = app.launcher.LauncherState
