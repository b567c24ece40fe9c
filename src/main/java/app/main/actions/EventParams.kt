package app.main.actions

import analytics.EventBuilder
import app1001.analytics.Analytics

/**
 * The analytics event of a partner (ISP, OSN, TOD, telecom) action, chosen by kind. The package
 * type is that of the user's subscription.
 */
class IspEventParams(
    private val viewModel: MainViewModel,
    private val kind: Int,
) : (EventBuilder) -> Unit {
    override fun invoke(builder: EventBuilder) {
        builder.name = when (kind) {
            0 -> "tod_sport_access_exited"
            2 -> "telco_change_number_clicked"
            3 -> "osn_access_started"
            4 -> "tod_sport_access_started"
            5 -> "osn_access_canceled"
            6 -> "tod_sport_access_canceled"
            else -> return
        }
        if (kind == 2) {
            builder.put("telco_name", viewModel.telecomsState.value.telecomName)
            builder.put("User_ID", viewModel.authState.value.userId)
        } else {
            builder.put("package_type", viewModel.premiumContentTypeState.value.toString())
        }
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
