/*
 * Reads the showContent flag from the rating API's visibility response for a key.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchRatingVisibilityRunner(
    key: String,
    repository: AuthRepository
): Result<Boolean> {
    return runCatchingWithLog {
        repository.ratingApi().fetchVisibility(key).showContent
    }
}
