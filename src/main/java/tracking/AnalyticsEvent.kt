package tracking

/** One event as the trackers get it: its name, its parameters and, for an error, what was thrown. */
class AnalyticsEvent(
    val name: String,
    val params: Map<String, Any?>? = null,
    val throwable: Throwable? = null,
)
