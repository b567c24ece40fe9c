package app.main.actions

import analytics.EventBuilder
import app1001.analytics.Analytics

/**
 * The analytics event of a partner (ISP, OSN, TOD, telecom) action, chosen by kind: 2 the telecom
 * number change; the others are the view model's event builder's (trackingEventBuilder).
 */
class IspEventParams(
    private val viewModel: MainViewModel,
    private val kind: Int,
) : (EventBuilder) -> Unit {
    override fun invoke(builder: EventBuilder) {
        if (kind == 2) {
            builder.name = "telco_change_number_clicked"
            builder.put("telco_name", viewModel.telecomsState.value.telecomName)
            builder.put("User_ID", viewModel.authState.value.userId)
            return
        }
        val event = when (kind) {
            0 -> AnalyticsEvents.TOD_SPORT_ACCESS_EXITED
            3 -> AnalyticsEvents.OSN_ACCESS_STARTED
            4 -> AnalyticsEvents.TOD_SPORT_ACCESS_STARTED
            5 -> AnalyticsEvents.OSN_ACCESS_CANCELLED
            6 -> AnalyticsEvents.TOD_SPORT_ACCESS_CANCELLED
            else -> return
        }
        viewModel.trackingEventBuilder(event)(builder)
    }
}

/**
 * An analytics event about a name the caller gives, chosen by kind: 0 the telecom activation
 * closed before its end (name is the telecom), 1 the app launched (name is the user's status).
 */
class NamedEventParams(
    private val name: String,
    private val viewModel: MainViewModel,
    private val kind: Int,
) : (EventBuilder) -> Unit {
    override fun invoke(builder: EventBuilder) {
        when (kind) {
            0 -> {
                builder.name = "telco_registered_exit"
                builder.put("telco_name", name)
                builder.put("User_ID", viewModel.authState.value.userId)
            }

            1 -> {
                builder.name = "app_launch"
                builder.put("subscription_status", name)
                builder.put("package_type", viewModel.premiumContentTypeState.value.toString())
            }
        }
    }
}

/** Logs an event that a merged lambda builds (it takes the builder as Any?). */
fun Analytics.Tracker.logEvent(event: (Any?) -> Any?) = track(event)
