package session

/**
 * A function of the main shell the graph's actions call: the view model's event function, or the
 * language change.
 */
typealias SessionState = Function<*>
