package app.subscription

import analytics.EventBuilder

/** What the subscription screen tells its view model (OnEachSpec, through ViewModelRefAdapter kind 2). */
sealed interface SubscriptionAction

/** Continue: the pending purchase is activated. */
data object ContinueClicked : SubscriptionAction

/** Retry after a failed load. */
data object RetryClicked : SubscriptionAction

/** The subscription screen's analytics events. */
object SubscriptionEvents {
    val continueClicked: (EventBuilder) -> Unit = { it.name = "subscription_continue_clicked" }
}

/** The subscription flow's event on which TrackCollector's other kinds hand false to their callback. */
data object ContentSource
