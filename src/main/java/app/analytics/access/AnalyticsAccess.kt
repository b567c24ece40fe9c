package app.analytics.access

import app1001.analytics.Analytics

/** The app's analytics tracker, as the merged lambdas fetch it before they track an event. */
fun analyticsTracker(): Any = Analytics.tracker()
