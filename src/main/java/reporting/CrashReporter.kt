package reporting

import timber.log.Timber

/**
 * Reports a handled error: it is logged with its message, if any.
 */
object CrashReporter {
    fun report(message: String?, error: Throwable) {
        Timber.e(error, message ?: error.message ?: "")
    }

    fun recordException(message: String?, error: Throwable) = report(message, error)
}
