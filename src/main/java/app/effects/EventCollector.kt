package app.effects

import app.handlers.EventHandler
import kotlinx.coroutines.flow.FlowCollector

/** Collects a flow for a screen: each value goes to [onEvent] (kind 28, a view model's events). */
class EventCollector(private val onEvent: EventHandler, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = onEvent(value)
}
