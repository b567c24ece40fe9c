package app.dispatch2

/** The same no-argument action as state.AppViewState, under the name the splash file uses. */
typealias DispatchTask = state.AppViewState
