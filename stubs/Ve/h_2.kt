// Kotlin coroutines: FlowCollector as compiled code implements it, emit taking its continuation.
// A Kotlin emit hands the call on with its continuation.
package Ve

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface h_2 : FlowCollector<Any?> {
    fun emit(value: Any?, continuation: md.e_2): Any?

    override suspend fun emit(value: Any?): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation -> emit(value, md.e_2.of(continuation)) }
}
