package tracking

/**
 * An analytics backend (a log, Amplitude, Firebase, Sentry): started once, it then gets the app's
 * events, errors and user data.
 */
interface Tracker {
    fun start()
    fun trackError(event: AnalyticsEvent)
    fun setUserId(userId: String)
    fun trackEvent(event: AnalyticsEvent)
    fun setLogLevel(level: Int)
    fun isEnabled(): Boolean
    fun setUserProperty(phoneNumber: String)
}
