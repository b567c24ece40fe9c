package app.main.actions

import kotlinx.coroutines.flow.StateFlow

/** The main view model's own analytics events: app launch, partner (OSN, TOD) access and telecom activation. */
enum class AnalyticsEvents {
    APP_LAUNCH,
    TOD_SPORT_ACCESS_EXITED,
    OSN_ACCESS_STARTED,
    OSN_ACCESS_CANCELLED,
    TOD_SPORT_ACCESS_STARTED,
    TOD_SPORT_ACCESS_CANCELLED,
    TELCO_REGISTERED_EXIT,
    TELCO_REGISTERED_CONTINUE,
    TELCO_ACTIVATION_CONTINUE,
}

/** The analytics event builder under the name the view model's event builders use. */
typealias EventBuilder = analytics.EventBuilder

var EventBuilder.eventName: String
    get() = name
    set(value) {
        name = value
    }

fun EventBuilder.addParam(key: String, value: String) = put(key, value)

/** A state the view model reads through a holder. */
class StateHolder<T>(val state: StateFlow<T>)

// The view model's states under the names its event builders read them by.
val MainViewModel.authHolder get() = StateHolder(authState)
val MainViewModel.packageTypeHolder get() = StateHolder(premiumContentTypeState)
