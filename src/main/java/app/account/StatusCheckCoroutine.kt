/*
 * Checks an endpoint through the auth API and yields true only when its status is exactly "ok".
 * Failures come back as a failed Result, logged and reported unless they are cancellation.
 */
package app.account

import java.util.concurrent.CancellationException
import reporting.CrashReporter
import timber.log.Timber

suspend fun MiddlewareApi.checkStatus(endpointId: String): Result<Boolean> = runCatching {
    authApi().checkEndpoint(endpointId = endpointId).status == "ok"
}.onFailure { error ->
    if (error is CancellationException) return@onFailure
    Timber.tag("runCatchingWithLog")
    Timber.d(error, "Error: %s", error.message)
    CrashReporter.report(null, error)
}
