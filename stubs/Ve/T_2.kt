// kotlinx.coroutines flow operators' collectors in compiled form (T_2), one class for the operators whose
// kind the callers pass. The kinds compiled code builds here (TransformFlow's 0 and 8) hand each value on
// to the downstream collector; emit takes its continuation, as compiled code calls it.
package Ve

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

class T_2(private val downstream: FlowCollector<Any?>, private val kind: Int) : h_2 {
    override fun emit(value: Any?, continuation: md.e_2): Any? {
        val body: suspend () -> Unit = { downstream.emit(value) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
