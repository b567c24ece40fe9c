// Stands for kotlin.coroutines.jvm.internal.SuspendLambda as Java code extends it: create takes and
// gives md.e_2, so a completion from the coroutine machinery is handed on through one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package od

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda

internal abstract class i_2(arity: Int, completion: md.e_2?) : SuspendLambda(arity, completion), md.e_2 {
    abstract fun create(value: Any?, completion: md.e_2): md.e_2

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val next = completion as? md.e_2 ?: object : md.e_2 {
            override val context: CoroutineContext get() = completion.context
            override fun resumeWith(result: Result<Any?>) = (completion as Continuation<Any?>).resumeWith(result)
        }
        @Suppress("UNCHECKED_CAST")
        return create(value, next) as Continuation<Unit>
    }
}
