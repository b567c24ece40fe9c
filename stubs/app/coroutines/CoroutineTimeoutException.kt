// Kotlin coroutines: kotlinx.coroutines.TimeoutCancellationException (thrown by withTimeout).
package app.coroutines

typealias CoroutineTimeoutException = kotlinx.coroutines.TimeoutCancellationException
