package app1001.analytics

import analytics.EventBuilder
import timber.log.Timber
import tracking.AnalyticsEvent

/**
 * The app's analytics entry point. Events go to every started backend (tracking.Tracker) that is
 * enabled, in the order they were started.
 */
object Analytics {
    class Tracker internal constructor() {
        val trackers = ArrayList<tracking.Tracker>()

        /** Starts the backends, which from then on are the ones that get the events. */
        fun start(vararg backends: tracking.Tracker) {
            trackers.clear()
            backends.forEach {
                it.start()
                trackers += it
            }
        }

        fun logEvent(name: String) {
            dispatch(AnalyticsEvent(name, emptyMap()))
        }

        fun track(name: String) = logEvent(name)

        fun track(event: (EventBuilder) -> Unit) = logEvent { event(this) }

        /** An event of a merged lambda, which takes the builder as Any?. */
        @JvmName("trackAny")
        fun track(event: (Any?) -> Any?) = logEvent { event(this) }

        /** Posts a merged lambda's event on the bus. */
        fun post(event: (Any?) -> Any?) = track(event)

        fun logEvent(build: EventBuilder.() -> Unit) {
            val builder = EventBuilder().apply(build)
            // A builder that set no name has nothing to send, e.g. an event type without parameters.
            if (builder.name.isNotEmpty()) {
                dispatch(AnalyticsEvent(builder.name, LinkedHashMap(builder.params), builder.error))
            }
        }

        private fun dispatch(event: AnalyticsEvent) {
            Timber.d("analytics event %s %s", event.name, event.params)
            trackers.forEach { if (it.isEnabled()) it.trackEvent(event) }
        }
    }

    private val tracker = Tracker()

    fun tracker(): Tracker = tracker
}
