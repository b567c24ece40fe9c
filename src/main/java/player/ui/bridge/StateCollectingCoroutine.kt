/*
 * Returns a coroutine block that collects holder.flag into a StateCollector built from holder and
 * 13.
 */
package player.ui.bridge

import app.player.dispatch.StateCollector
import kotlinx.coroutines.CoroutineScope

fun collectState(holder: AdStateHolder): suspend CoroutineScope.() -> Unit = {
    holder.flag.collect(StateCollector(holder, 13))
}
