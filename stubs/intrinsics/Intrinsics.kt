// Kotlin's coroutine intrinsics as the merged AppUtilsKt copies them (kotlin.coroutines.intrinsics, IntrinsicsJvm):
// the suspension marker, and the continuations the standard library keeps private to it. A restricted continuation
// runs in no context, a context continuation in the one it is given; a created coroutine calls its block with the
// receiver once it is resumed and hands the block's result on to its completion, unless the block suspended.
package intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

class RestrictedContinuation<T>(private val delegate: Continuation<T>) : Continuation<T> {
    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
}

class ContextContinuation<T>(private val delegate: Continuation<T>, override val context: CoroutineContext) : Continuation<T> {
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
}

open class CreateCoroutineImpl<T>(
    private val block: Function2<Any?, Continuation<T>, Any?>,
    private val completion: Continuation<T>,
    private val receiver: Any?,
) : Continuation<T> {
    override val context: CoroutineContext get() = completion.context

    override fun resumeWith(result: Result<T>) {
        val started = result.exceptionOrNull()
        if (started != null) return completion.resumeWith(Result.failure(started))
        val value = runCatching { block.invoke(receiver, completion) }
        if (value.getOrNull() === COROUTINE_SUSPENDED) return
        @Suppress("UNCHECKED_CAST")
        completion.resumeWith(value as Result<T>)
    }
}

class DispatchedCreateCoroutine<T>(
    completion: Continuation<T>,
    override val context: CoroutineContext,
    block: Function2<Any?, Continuation<T>, Any?>,
    receiver: Any?,
) : CreateCoroutineImpl<T>(block, completion, receiver)
