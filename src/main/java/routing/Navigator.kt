package routing

/** A screen's navigation back (the navigator's up press). */
typealias Navigator = () -> Any?
