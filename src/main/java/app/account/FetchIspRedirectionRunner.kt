/*
 * Fetches the ISP redirection URL for a key, and a null URL becomes an empty string rather than a
 * failure.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchIspRedirectionRunner(
    key: String,
    repository: AuthRepository
): Result<String> {
    return runCatchingWithLog {
        repository.api().fetchIspRedirection(key).redirectionUrl.orEmpty()
    }
}
