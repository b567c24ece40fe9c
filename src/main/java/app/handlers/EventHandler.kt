package app.handlers

/** What a screen does with each event of its view model. */
typealias EventHandler = (Any?) -> Unit
