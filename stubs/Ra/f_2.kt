// Stands for the crash reporter's record call: c0(message, throwable).
package Ra

object f_2 {
    @JvmStatic fun c0(message: String?, error: Throwable) = reporting.CrashReporter.report(message, error)
}
