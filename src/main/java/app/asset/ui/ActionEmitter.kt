/*
 * Turns a plain action into a flow collector: each emitted value is checked against the event
 * object picked by kind, and the action runs only on a match.
 */
package app.asset.ui

import app.dismiss.DismissEvent
import app.refresh.RefreshEvent
import app.reload.ReloadEvent
import app.retry.RetryEvent
import app.scroll.ScrollToTopEvent
import kotlinx.coroutines.flow.FlowCollector

class ActionEmitter(
    val action: () -> Unit,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Boolean flows: every emitted value triggers the action.
            0, 1 -> action()
            2 -> if (value == ScrollToTopEvent) action()
            3 -> if (value == RefreshEvent) action()
            4 -> if (value == RetryEvent) action()
            // Kinds 2 to 5 each compare by equality with one event object; any other kind,
            // negative ones included, falls through to ReloadEvent.
            5 -> if (value == DismissEvent) action()
            else -> if (value == ReloadEvent) action()
        }
    }
}
