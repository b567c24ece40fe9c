package app1001.analytics

import analytics.EventBuilder
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics entry point. Events go to every registered sink (the analytics SDKs), in
 * registration order.
 */
object Analytics {
    /** One logged event: a name and its parameters. */
    data class Event(val name: String, val params: Map<String, String>)

    fun interface Sink {
        fun onEvent(event: Event)
    }

    class Tracker internal constructor() {
        val sinks = CopyOnWriteArrayList<Sink>()

        fun logEvent(name: String) {
            dispatch(Event(name, emptyMap()))
        }

        fun logEvent(build: EventBuilder.() -> Unit) {
            val builder = EventBuilder().apply(build)
            // A builder that set no name has nothing to send, e.g. an event type without parameters.
            if (builder.name.isNotEmpty()) {
                dispatch(Event(builder.name, LinkedHashMap(builder.params)))
            }
        }

        private fun dispatch(event: Event) {
            Timber.d("analytics event %s %s", event.name, event.params)
            sinks.forEach { it.onEvent(event) }
        }
    }

    private val tracker = Tracker()

    fun tracker(): Tracker = tracker
}
