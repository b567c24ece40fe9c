package app.main.actions

import app1001.analytics.LocalAnalyticsDataSourceHelper

/** The launch events the analytics logger sends once: the constants of LogScreenEvent. */
typealias AppLaunchEvent = LogScreenEvent

/** The main view model's analytics logger, which runs an event only the first time it happens. */
val MainViewModel.analyticsLogger: LocalAnalyticsDataSourceHelper get() = localAnalyticsDataSourceHelper
