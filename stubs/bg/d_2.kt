// A bound reference to a view model's processEvent (kind 7: the matches schedule's), as compiled code builds it.
package bg

class d_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = (boundReceiver as f5.c_2).processEvent(event)
}
