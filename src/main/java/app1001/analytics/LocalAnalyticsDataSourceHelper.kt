package app1001.analytics

/**
 * Keeps analytics events on the device until they are sent; LocalAnalyticsDataSourceHelperImpl
 * implements it.
 */
typealias LocalAnalyticsDataSourceHelper = source.AnalyticsLogger
