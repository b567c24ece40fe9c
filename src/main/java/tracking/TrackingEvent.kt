package tracking

/** An analytics event as a merged lambda builds it: its name and parameters. */
typealias TrackingEvent = analytics.EventBuilder
