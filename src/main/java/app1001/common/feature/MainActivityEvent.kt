package app1001.common.feature

// The main activity's events are the main shell's UI events, which MainViewModel handles.
typealias MainActivityEvent = app.main.actions.UiEvent
