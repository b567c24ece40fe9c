// Bitmovin Player SDK internal (stand-in): the jobs run on a cast session's connect (f) and disconnect (e),
// launched in scope d; r_2 and s_2 build the two tasks.
package O9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class y_2(
    val d: CoroutineScope,
    val onConnected: suspend CoroutineScope.() -> Unit,
    val onDisconnected: suspend CoroutineScope.() -> Unit,
) {
    var e: Job? = null
    var f: Job? = null
}
