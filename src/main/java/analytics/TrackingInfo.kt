package analytics

/** Where a share came from, as the share event reports it (shareLevel). */
data class TrackingInfo(val level: String)
