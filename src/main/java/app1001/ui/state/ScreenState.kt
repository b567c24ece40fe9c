package app1001.ui.state

// The main shell's state, under the name the shell's files read it by.
typealias ScreenState = ui.ScreenState
