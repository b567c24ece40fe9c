// Kotlin coroutines: Continuation as compiled code passes it. A continuation the Kotlin side hands
// over is wrapped by of(); the frames compiled code makes (od.c_2, od.i_2) are continuations already.
package md

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

interface e_2 : Continuation<Any?> {
    private class Of(val delegate: Continuation<Any?>) : e_2 {
        override val context: CoroutineContext get() = delegate.context

        override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun of(continuation: Continuation<*>): e_2 = continuation as? e_2 ?: Of(continuation as Continuation<Any?>)
    }
}
