package app.events

/** An event known only by its name. */
class NamedEvent(val name: String)
