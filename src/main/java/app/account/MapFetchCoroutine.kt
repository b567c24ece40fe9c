/*
 * Fetches the map from the service, wrapped in runCatchingWithLog.
 */
package app.account

class MapFetchCoroutine(
    private val repository: MiddlewareApi
) {

    suspend operator fun invoke(
    ) = runCatchingWithLog {
        repository.service().fetchMap()
    }
}
