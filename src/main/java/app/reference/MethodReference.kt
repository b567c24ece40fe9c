package app.reference

import app.container.ContainerEvent
import app.container.VoucherContainerList
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound function reference whose body [caseIndex] picks: 17 is VoucherContainerList.processEvent.
 * Two references are equal when receiver, owner, name and signature are.
 */
class MethodReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        17 -> (boundReceiver as VoucherContainerList).processEvent(p1 as ContainerEvent)
        else -> throw AssertionError(caseIndex)
    }
}
