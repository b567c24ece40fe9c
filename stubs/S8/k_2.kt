// A bound reference to a view model's processEvent (kind 16: the automatic sign-in link's), as compiled code builds it.
package S8

class k_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = (boundReceiver as Xf.d_2).processEvent(event)
}
