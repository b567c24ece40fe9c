package app.playback.cast

import analytics.EventBuilder

/** The Cast device scan's analytics events: it starts while the device is connected and stops when it is not. */
enum class ScanEvent(private val eventName: String) : (EventBuilder) -> Unit {
    Start("cast_scan_started"),
    Stop("cast_scan_stopped");

    override fun invoke(builder: EventBuilder) {
        builder.name = eventName
    }
}
