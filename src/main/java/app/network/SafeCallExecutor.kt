package app.network

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Runs a call in the given context and returns its outcome as a Result. */
object SafeCallExecutor {
    suspend fun <T> execute(context: CoroutineContext, block: suspend () -> T): Result<T> =
        withContext(context) { app1001.common.util.runCatchingWithLog { block() } }
}
