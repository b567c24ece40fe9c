package app.main.events

/** What takes the main screen's events: the main view model's event function. */
typealias MainEventHandler = (Any?) -> Any?
