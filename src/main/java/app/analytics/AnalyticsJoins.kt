package app.analytics

import app1001.analytics.Analytics

/** The app's analytics tracker, under the name the merged lambdas cast it to. */
typealias DefaultTracker = Analytics.Tracker

/** One analytics event being built, under the name the merged lambdas give it. */
typealias EventBuilder = analytics.EventBuilder
