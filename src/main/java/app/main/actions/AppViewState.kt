package app.main.actions

// The main activity's state, under the name MainViewModel builds it by.
typealias AppViewState = MainActivityState
