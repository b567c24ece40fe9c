package logging

/** runCatching that also logs the failure. */
inline fun <T> runCatchingWithLog(block: () -> T): Result<T> = app1001.common.util.runCatchingWithLog(block)
