/*
 * Fetches the Mika configuration from the service, wrapped in runCatchingWithLog.
 */
package app.account

class MikaConfigFetchCoroutine(
        private val repository: MiddlewareApi
) {
    suspend operator fun invoke(
    ) = runCatchingWithLog {
        repository.service().getMikaConfiguration()
    }
}
