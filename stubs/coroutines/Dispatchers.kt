// kotlinx.coroutines: the dispatchers by the names compiled code reads them (b is IO), a job a completion cancels, a job, and CancellationException(message, cause).
package coroutines

object Dispatchers {
    val b get() = kotlinx.coroutines.Dispatchers.IO
}

/** A job a completion cancels with its cause (kotlinx.coroutines' internal cancel(cause) of a job's scope). */
fun interface CoroutineScopeHolder {
    fun cancel(cause: Throwable)
}

/** A completion's own step once the job ended. */
fun interface Lambda2 {
    fun onComplete()
}

/** A running coroutine's job, as an animation cancels it. */
typealias Continuation = kotlinx.coroutines.Job

object CancellationExceptionKt {
    fun cancellation(message: String, cause: Throwable?): kotlinx.coroutines.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)
}
