package crash

/** The handled-error reporter, by the names the player reports with. */
object CrashReporter {
    fun log(message: String?, error: Throwable) = reporting.CrashReporter.report(message, error)

    fun exception(message: String?, error: Throwable) = reporting.CrashReporter.report(message, error)

    fun report(message: String?, error: Throwable) = reporting.CrashReporter.report(message, error)
}
