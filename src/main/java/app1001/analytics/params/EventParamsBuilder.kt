package app1001.analytics.params

import analytics.EventBuilder
import app.main.actions.LogMenuClickedEvent

/**
 * Builds the parameters of an analytics event from the event that caused it, chosen by kind. Kind
 * 24 is a click on a navigation menu item.
 */
class EventParamsBuilder(
    private val event: Any,
    private val kind: Int,
) : (EventBuilder) -> Unit {
    override fun invoke(builder: EventBuilder) {
        when (kind) {
            24 -> {
                val item = (event as LogMenuClickedEvent).item
                builder.name = "menu_clicked"
                builder.put("menu_item", item.title)
                builder.put("page_id", item.page.id)
            }
        }
    }
}
