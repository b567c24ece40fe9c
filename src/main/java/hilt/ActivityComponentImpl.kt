package hilt

/** The activity's graph, as its entry point gives it. */
typealias ActivityComponentImpl = app.di.AppComponent

/** A play request's launcher: it takes the media (or the download) to play. */
typealias ContentLauncher = (Any?) -> Unit
