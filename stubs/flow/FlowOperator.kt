// Stands for the catching form (kind 8) of the app's FlowOperator, which is kotlinx.coroutines'
// Flow.catch. The whole merged FlowOperator (app/middleware/repository) is not in the build yet.
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

fun <T> FlowOperator(upstream: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    upstream.catch(action)
