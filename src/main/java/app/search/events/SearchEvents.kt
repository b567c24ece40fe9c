package app.search.events

import analytics.EventBuilder

/** The search screen's event sink (the view model's onEvent). */
typealias SearchCallback = (app.search.ClearCacheEvent) -> Unit

/** The search screen's analytics events. */
object SearchEvents {
    /** The first character typed into an empty search field. */
    val typingStarted: (EventBuilder) -> Unit = { it.name = "search.typing.started" }
}
