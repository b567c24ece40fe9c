package app.di

import analytics.EventBuilder
import app1001.analytics.Analytics

/** The analytics event tracked before a login from the TOD sheet; it carries no name of its own yet, so nothing is sent. */
class AccountDispatchContinuation private constructor() : (EventBuilder) -> Unit {
    override fun invoke(builder: EventBuilder) = Unit

    companion object {
        @JvmField val instance = AccountDispatchContinuation()
    }
}

fun Analytics.Tracker.track(event: (EventBuilder) -> Unit) = logEvent { event(this) }
