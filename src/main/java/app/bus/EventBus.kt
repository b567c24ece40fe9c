package app.bus

/** The analytics event bus: the app's tracker, which takes posted merged-lambda events. */
typealias EventBus = app1001.analytics.Analytics.Tracker
