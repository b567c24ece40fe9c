package tracking

/** An analytics event's builder, as an action's tracking fills it. */
typealias TrackBuilder = analytics.EventBuilder
