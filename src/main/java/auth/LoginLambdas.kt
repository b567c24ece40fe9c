package auth

import analytics.EventBuilder
import app.json.AnalyticsRegistry
import handlers.LoginCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The sign-in destination's actions (ScreenLambda3 case 3): back, a phone's result and the subscription the sign-in
 * was opened for.
 */

/** Back from the sign-in: the navigator's back (kind 0), whether or not the user came for a subscription. */
@Suppress("UNUSED_PARAMETER")
class BackLambda(private val proceedToSubscription: Boolean, private val navigator: routing.Navigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator()
    }
}

/** A sign-in form's event handed to the view model's event function (kind 23). */
@Suppress("UNUSED_PARAMETER")
class EventLambda(private val processEvent: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) = processEvent(event)
}

/**
 * A phone's result on the sign-in: the route callback for it (kind 0 a phone with a password, 1 without), with the
 * content the sign-in was opened for and whether it goes on to the subscription or back to the details.
 */
@Suppress("UNUSED_PARAMETER")
class LoginResultLambda(
    private val callback: LoginCallback,
    private val assetId: String,
    private val proceedToSubscription: Boolean,
    private val backToContentDetails: Boolean,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(phone: Any?) {
        callback(assetId, phone, proceedToSubscription, backToContentDetails)
    }
}

/** The sign-in's start: one opened for a subscription is logged ("sign_in_for_subscription"). */
@Suppress("UNUSED_PARAMETER")
fun SubscriptionEffect(proceedToSubscription: Boolean, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    if (proceedToSubscription) {
        AnalyticsRegistry.tracker().logEvent { name = "sign_in_for_subscription" }
    }
}
