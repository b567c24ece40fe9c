package logging

/** The handled-error reporter, under the name the password check reports by. */
typealias CrashReporter = reporting.CrashReporter
