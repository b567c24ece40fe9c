// Kotlin standard library: kotlin.jvm.internal.FunctionReferenceImpl, the base of a compiled function reference,
// whose constructor the shrunk code calls with its arguments in another order.
package kotlin.jvm.internal

open class i_2(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)
