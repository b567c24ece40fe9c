package app.session

import app.json.AnalyticsRegistry
import app1001.analytics.Analytics
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.subscription.Subscription
import app1001.data.preferences.UserDataRepository
import kotlinx.coroutines.flow.Flow
import reporting.CrashReporter

// AppViewModel's own names: the account screen's state, its requests and the events it emits, and
// joins to what the graph gives it.

/** The account screen: the user's phone, email and subscriptions, the app version and the ISPs. */
data class AppViewState(
    val phoneNumber: String,
    val email: String,
    val version: String,
    val ispNames: List<String> = emptyList(),
    val backgroundImage: String = "",
    val countdownSeconds: Int = 0,
    val endDate: String = "",
    val subscription: Subscription? = null,
    val latestSubscription: Subscription? = null,
    val imageResizerUrl: String = "",
    val isLoading: Boolean = true,
    val error: String? = null,
)

/** A request's progress: running, then done or failed. */
data class LoadingState(
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val isError: Boolean,
    val isEmpty: Boolean,
    val isRefreshing: Boolean,
)

/** What the account screen asks of its view model. */
sealed interface ConfigRequest

/** Delete the signed-in user's account. */
data object DeleteAccount : ConfigRequest

/** Clear the app's cached data. */
data object PlayerAnalyticsEvent : ConfigRequest

/** Start the 3-second countdown. */
data object StartCountdown : ConfigRequest

/** The account is deleted. */
data object AccountDeleted

/** The cache is cleared. */
data object ClearCache

/** The user's auth state, at collection and on every change. */
internal val UserDataRepository.authState: Flow<AuthState> get() = observeAuthState()

/** When the subscription ends. */
internal val Subscription.endDate: String get() = validUntil

/** The analytics registry's tracker, as the account view model reports to it. */
internal fun AnalyticsRegistry.instance(): Analytics.Tracker = eventBus()

internal fun Analytics.Tracker.track(name: String) = logEvent(name)

/** A handled error, with its tags and extras, goes to the crash reporter. */
internal fun Analytics.Tracker.v(build: ErrorReport.() -> Unit) {
    val report = ErrorReport().apply(build)
    CrashReporter.report(report.details.toString(), report.error ?: IllegalStateException("no error"))
}

internal class ErrorReport {
    val details = LinkedHashMap<String, String>()
    var error: Throwable? = null

    fun withTag(key: String, value: String) {
        details[key] = value
    }

    fun withExtra(key: String, value: String) {
        details[key] = value
    }

    fun withThis(error: Throwable) {
        this.error = error
    }
}
