/*
 * Maps each analytics event to an EventBuilder lambda that sets the event name and its parameters
 * from the view model's current state. APP_LAUNCH and TELCO_REGISTERED_EXIT return empty lambdas
 * here; trackAnalyticsEvent builds those two with a userStatus instead. sendTelecomOtpJob
 * registers the lambda built for TELCO_ACTIVATION_CONTINUE.
 */
package app.main.actions

import app1001.common.domain.model.subscription.packageName

/**
 * Builds the analytics event parameters for the given event type.
 */
fun MainViewModel.trackingEventBuilder(eventType: AnalyticsEvents): EventBuilder.() -> Unit {
    // There is no else branch and every branch returns, so the branches must cover every
    // AnalyticsEvents constant; any new constant needs its own branch here.
    when (eventType) {
        AnalyticsEvents.APP_LAUNCH -> {
            return {}
        }

        // The exit and cancel events take package_type from the toString of packageTypeHolder's
        // state, while the started events use packageName() of the subscription's package code.
        AnalyticsEvents.TOD_SPORT_ACCESS_EXITED -> {
            return {
                eventName = "tod_sport_access_exited"
                addParam(
                    "package_type",
                    packageTypeHolder.state.value.toString()
                )
            }
        }

        AnalyticsEvents.OSN_ACCESS_STARTED -> {
            return {
                eventName = "osn_access_started"
                addParam("package_type", subscriptionState.value.packageCode.packageName())
            }
        }

        // The event name string is spelled canceled, unlike the constant name.
        AnalyticsEvents.OSN_ACCESS_CANCELLED -> {
            return {
                eventName = "osn_access_canceled"
                addParam(
                    "package_type",
                    packageTypeHolder.state.value.toString()
                )
            }
        }

        AnalyticsEvents.TOD_SPORT_ACCESS_STARTED -> {
            return {
                eventName = "tod_sport_access_started"
                addParam("package_type", subscriptionState.value.packageCode.packageName())
            }
        }

        AnalyticsEvents.TOD_SPORT_ACCESS_CANCELLED -> {
            return {
                eventName = "tod_sport_access_canceled"
                addParam(
                    "package_type",
                    packageTypeHolder.state.value.toString()
                )
            }
        }

        AnalyticsEvents.TELCO_REGISTERED_EXIT -> {
            return {}
        }

        AnalyticsEvents.TELCO_REGISTERED_CONTINUE -> {
            return {
                eventName = "telco_registered_continue"
                addParam("telco_name", telecomsActivationState.value.telecomName)
                addParam("User_ID", authHolder.state.value.userId)
                addParam("phone_number", telecomsActivationState.value.phoneNumberLastDigits)
            }
        }

        // Sends the same telco fields as the registered-continue event, but under the name
        // telco_activation_clicked.
        AnalyticsEvents.TELCO_ACTIVATION_CONTINUE -> {
            return {
                eventName = "telco_activation_clicked"
                addParam("telco_name", telecomsActivationState.value.telecomName)
                addParam("User_ID", authHolder.state.value.userId)
                addParam("phone_number", telecomsActivationState.value.phoneNumberLastDigits)
            }
        }
    }
}
