// Kotlin coroutines: withContext, under the name ConfigLoadCoroutine calls it by.
package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object ContextSwitcher {
    suspend fun <T> execute(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
