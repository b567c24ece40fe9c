package app.callbacks

import app.events.NamedEvent

/** Takes the events a screen sends by name. */
typealias EventHandler = (NamedEvent) -> Unit
