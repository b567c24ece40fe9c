package analytics

import app1001.analytics.Analytics

/** The app's analytics tracker, under the name the screen-view effects cast it to. */
typealias EventTracker = Analytics.Tracker

/** The app's analytics tracker, under the name the merged lambdas cast it to. */
typealias DefaultTracker = Analytics.Tracker
