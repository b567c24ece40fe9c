/*
 * Passes a handled error and optional message to CrashReporter.report.
 */
package reporting

fun reportError(message: String?, error: Throwable) = CrashReporter.report(message, error)
