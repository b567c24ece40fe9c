/*
 * Forwards to app1001's runCatchingWithLog, so callers in util get its Result.
 */
package util

inline fun <T> runCatchingWithLog(block: () -> T): Result<T> = app1001.common.util.runCatchingWithLog(block)
