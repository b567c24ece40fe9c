package app.analytics

import app1001.analytics.Analytics

/** The app's analytics tracker, under the name the container code casts it to. */
typealias EventTracker = Analytics.Tracker
