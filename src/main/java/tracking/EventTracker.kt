package tracking

/** The tracker the analytics registry hands out, which sends a named event to the backends. */
typealias EventTracker = app1001.analytics.Analytics.Tracker
