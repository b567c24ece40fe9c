package app.errors

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow's error handler (FlowStage's catching step): it logs the failure and ends the flow without
 * a value; kinds name the callers (3: a programme's load).
 */
class FlowErrorHandler(private val kind: Int, private val arity: Int, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        timber.log.Timber.w(cause, "load failed")
    }
}
