package app.navigation

import app.effects.EventCollector
import app.events.EventSource
import app.handlers.EventHandler
import kotlinx.coroutines.CoroutineScope

/** Collects the events flow of the source into the given handler. */
internal class StateFlowCollector(
    private val navEvents: EventSource,
    private val onEvent: EventHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        navEvents.events.collect(EventCollector(onEvent, 28))
    }
}
