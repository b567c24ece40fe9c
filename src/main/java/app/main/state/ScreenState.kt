package app.main.state

// The main shell's state, under the name the main-screen files use.
typealias ScreenState = app1001.ui.state.ScreenState
