package app.sink

/** What takes a screen's events: the main view model's event function. */
typealias EventSink = (Any?) -> Any?
