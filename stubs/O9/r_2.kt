// Bitmovin Player SDK internal (stand-in): the task run when a cast session has connected.
package O9

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@Suppress("UNUSED_PARAMETER")
fun r_2(jobs: y_2, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = jobs.onConnected
