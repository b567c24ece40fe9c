package app.util

import app1001.analytics.Analytics

/** The app's analytics tracker, under the name UiHelpers casts it to. */
typealias EventTracker = Analytics.Tracker
