// Stands for kotlinx.coroutines' CoroutineScope and Job builders: c is CoroutineScope(context),
// f is SupervisorJob().
package Se

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object J_2 {
    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun f(): CompletableJob = SupervisorJob()
}
