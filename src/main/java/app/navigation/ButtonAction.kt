package app.navigation

/** A screen's button action. */
typealias ButtonAction = () -> Unit
