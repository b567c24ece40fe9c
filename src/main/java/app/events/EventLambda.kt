package app.events

import analytics.EventBuilder

/**
 * An on-boarding click as an analytics event (ViewModelRefAdapter kind 1): kind 21 a call to action
 * by its label, kind 22 an item by its title.
 */
class EventLambda(private val value: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        val event = builder as EventBuilder
        event.name = "onboarding_clicked"
        event.put(if (kind == 21) "cta" else "content_title", value)
        return Unit
    }
}
