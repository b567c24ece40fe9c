/*
 * Suspending function object that, once run in a coroutine, collects flow into a StateCollector
 * built around target and returns when collection ends.
 */
package app.ui.components

import app.dispatch2.MutableStateHolder
import app.player.dispatch.StateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectFlowSuspendLambda(
    val flow: Flow<*>,
    val target: MutableStateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = StateCollector(target, 2)
        flow.collect(collector)
    }
}
