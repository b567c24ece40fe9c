package throttle

import app.programdetail.effects.ActionHandler
import app1001.common.domain.model.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Hands actions on to [handler], dropping those that come within [windowMillis] of the last one handed on. */
fun CoroutineScope.throttled(handler: (Action) -> Unit, windowMillis: Long = 500L): ActionHandler = object : ActionHandler {
    private var busy = false

    override fun invoke(action: Action) {
        if (busy) return
        busy = true
        handler(action)
        launch {
            delay(windowMillis)
            busy = false
        }
    }
}
