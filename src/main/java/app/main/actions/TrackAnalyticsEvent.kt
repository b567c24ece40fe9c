/*
 * Returns an EventBuilder lambda for the launch and telco-registered-exit events, filled from
 * userStatus and view model state; any other event gets an empty lambda.
 */
package app.main.actions

import app1001.common.domain.model.subscription.packageName

/**
 * Builds the app launch and telco registered exit analytics events.
 */
fun MainViewModel.trackAnalyticsEvent(
    event: AnalyticsEvents,
    userStatus: String
): EventBuilder.() -> Unit {
    when (event) {
        AnalyticsEvents.APP_LAUNCH -> {
            // State values are read when the returned lambda runs, not when it is built, so they
            // reflect the state at tracking time.
            return {
                eventName = "app_launch"
                addParam("subscription_status", userStatus)
                // A null source, type or payment method becomes an empty string rather than being
                // left out.
                addParam("subscription_source", subscriptionState.value.source?.name.orEmpty())
                addParam("package_type", subscriptionState.value.packageCode.packageName())
                addParam("payment_period", subscriptionState.value.type?.name.orEmpty())
                addParam("payment_method", subscriptionState.value.paymentMethod?.value.orEmpty())
                addParam("b2b_subscription", subscriptionState.value.paymentMethod?.ispName.orEmpty())
                addParam("sign_up_date", "")
                addParam("last_subscription_date", subscriptionState.value.endDate.orEmpty())
            }
        }

        AnalyticsEvents.TELCO_REGISTERED_EXIT -> {
            return {
                eventName = "telco_registered_exit"
                // Here userStatus is reported as the telco name.
                addParam("telco_name", userStatus)
                addParam("User_ID", authHolder.state.value.userId)
                addParam("phone_number", telecomsActivationState.value.phoneNumberLastDigits)
            }
        }
        else -> return {}
    }
}
