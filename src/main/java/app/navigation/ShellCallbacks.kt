package app.navigation

import mobile.app.Mobile1001Activity

/** The view model's one-argument events under the name the graph builder gives them. */
typealias NavigateAction = app.di.EventForwarder

/** No-argument callbacks on the activity. */
typealias ActivityAction = app.di.ActivityAction

/** A one-argument callback on the activity; kind picks the body (kind 1 is the main destination's). */
class ActivityCallback(private val activity: Mobile1001Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
