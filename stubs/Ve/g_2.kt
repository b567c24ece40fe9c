// Kotlin coroutines: Flow as compiled code implements it, collect taking its continuation. A Kotlin
// collect hands the call on with its continuation, its collector as compiled code takes one.
package Ve

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface g_2 : Flow<Any?> {
    fun collect(collector: h_2, continuation: md.e_2): Any?

    override suspend fun collect(collector: FlowCollector<Any?>): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        val compiled = collector as? h_2 ?: object : h_2 {
            override fun emit(value: Any?, continuation: md.e_2): Any? {
                val emission: suspend () -> Unit = { collector.emit(value) }
                return emission.startCoroutineUninterceptedOrReturn(continuation)
            }
        }
        collect(compiled, md.e_2.of(continuation))
    }
}

/** Stands for the flow compiled code collects from (a StateFlow); of() gives that view of a flow Kotlin code made. */
interface c0_2 : Flow<Any?> {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun of(flow: Flow<*>): c0_2 = flow as? c0_2 ?: object : c0_2, Flow<Any?> by flow {}
    }
}
