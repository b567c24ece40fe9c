// Stand-in for the Bitmovin Analytics API (com.bitmovin.analytics.api), which no registry here serves: the
// analytics licence and backend, the retry policy and log level, and the metadata a player and its sources
// are reported with. They keep what they are given.
package com.bitmovin.analytics.api

enum class RetryPolicy { NO_RETRY, SHORT_TERM, LONG_TERM }

enum class LogLevel { DEBUG, INFO, WARNING, ERROR }

class AnalyticsConfig(
    val licenseKey: String,
    val adTrackingDisabled: Boolean = false,
    val randomizeUserId: Boolean = false,
    val retryPolicy: RetryPolicy = RetryPolicy.NO_RETRY,
    val backendUrl: String = "",
    val logLevel: LogLevel = LogLevel.ERROR,
    val ssaiEnabled: Boolean = false,
)

data class CustomData(val customData1: String? = null, val customData2: String? = null, val customData3: String? = null)

data class DefaultMetadata(val cdnProvider: String? = null, val customUserId: String? = null, val customData: CustomData = CustomData())

data class SourceMetadata(
    val title: String? = null,
    val videoId: String? = null,
    val cdnProvider: String? = null,
    val path: String? = null,
    val isLive: Boolean? = null,
    val customData: CustomData = CustomData(),
)
