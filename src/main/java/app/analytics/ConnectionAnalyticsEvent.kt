package app.analytics

import analytics.EventBuilder

/** The analytics event of a network connection (kind 10: the device connected), with the connection it names. */
class ConnectionAnalyticsEvent(private val connection: Any?, private val kind: Int) : (EventBuilder) -> Unit {
    override fun invoke(builder: EventBuilder) {
        builder.name = "network_connected"
        builder.put("connection", connection.toString())
    }
}
