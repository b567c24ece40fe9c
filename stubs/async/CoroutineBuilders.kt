// kotlinx.coroutines: launch in its compiled form (context, start and the default-argument mask) and the
// default dispatcher.
package async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineBuilders {
    /** launch(context, start, block); mask bit 0 leaves the context default, bit 1 the start. */
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit,
        )
}

object Dispatchers {
    val background: CoroutineContext get() = kotlinx.coroutines.Dispatchers.Default
}
