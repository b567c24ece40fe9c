// Bitmovin Analytics API (stand-in in com/bitmovin/analytics/api): b is its RetryPolicy, a its LogLevel.
package V6

typealias b_2 = com.bitmovin.analytics.api.RetryPolicy

typealias a_2 = com.bitmovin.analytics.api.LogLevel
