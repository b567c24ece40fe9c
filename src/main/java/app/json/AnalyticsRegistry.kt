package app.json

import app1001.analytics.Analytics

/** The registry of analytics backends: its event bus is the app's tracker. */
object AnalyticsRegistry {
    fun eventBus(): Analytics.Tracker = Analytics.tracker()

    fun get(): Analytics.Tracker = eventBus()

    fun tracker(): Analytics.Tracker = eventBus()

    fun eventSink(): Analytics.Tracker = eventBus()

    val bus: Analytics.Tracker get() = eventBus()

    /** The started analytics backend of the kind [key] names (its class's simple name), if one is. */
    @JvmStatic
    fun lookup(key: String): tracking.Tracker? = eventBus().trackers.firstOrNull { it.javaClass.simpleName == key }

    fun bus(): Analytics.Tracker = eventBus()
}
