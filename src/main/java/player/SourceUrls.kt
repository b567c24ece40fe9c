package player

/** A stream's addresses by format; any may be missing. */
data class SourceUrls(val dash: String? = null, val hls: String? = null, val smooth: String? = null, val progressive: String? = null)
