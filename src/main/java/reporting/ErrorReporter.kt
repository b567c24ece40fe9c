package reporting

/** The handled-error reporter, under the name the merged lambdas give it. */
typealias ErrorReporter = CrashReporter
