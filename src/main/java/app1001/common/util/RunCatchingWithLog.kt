package app1001.common.util

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * runCatching that also logs the failure. Inline, so the block may call suspend functions.
 */
inline fun <T> runCatchingWithLog(block: () -> T): Result<T> =
    runCatching(block).onFailure { if (it is CancellationException) throw it; Timber.e(it) }
