// Kotlin's Continuation and the empty coroutine context.
package coroutine

typealias Continuation2<T> = kotlin.coroutines.Continuation<T>

val EmptyContext get() = kotlin.coroutines.EmptyCoroutineContext
