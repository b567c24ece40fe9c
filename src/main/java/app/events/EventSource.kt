package app.events

/** What gives a screen its events: a view model, whose events flow the screen collects. */
typealias EventSource = app1001.ui.screen.BaseViewModel
