// Kotlin's coroutine continuations as the merged AppUtilsKt reads them (the standard library's BaseContinuationImpl
// and ContinuationImpl are internal to it): a suspend lambda that creates its own coroutine, and a continuation that
// can be intercepted by its context's dispatcher.
package continuations

import kotlin.coroutines.Continuation

interface CreatableLambda {
    fun <T> create(receiver: Continuation<*>, completion: Continuation<T>): Continuation<T>
}

interface InterceptableContinuation<T> : Continuation<T> {
    fun intercepted(): Continuation<T>
}
