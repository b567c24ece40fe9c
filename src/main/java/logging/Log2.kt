package logging

/** Reports the player's setup errors and issues to the handled-error reporter. */
object Log2 {
    fun logError(message: String?, error: Throwable) = reporting.CrashReporter.report(message, error)

    fun logIssue(message: String?, error: Throwable) = reporting.CrashReporter.report(message, error)
}
