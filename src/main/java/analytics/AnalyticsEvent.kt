package analytics

import app1001.common.domain.model.Asset

/** A playback event for the trackers: its tap name, the video and asset it is about, and its own data. */
class AnalyticsEvent(
    val adobeTap: String,
    val videoId: String,
    val asset: Asset,
    val data: Map<String, String>,
)
