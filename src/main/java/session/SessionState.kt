package session

/**
 * A function of the main shell the graph's actions call: the view model's event function, or the
 * language change.
 */
typealias SessionState = Function<*>

/** The signed-in session's account as its view model (app.session.AppViewModel) shows it. */
typealias SessionViewState = app.session.AppViewState
