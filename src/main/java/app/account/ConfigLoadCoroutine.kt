/*
 * Runs through ContextSwitcher.execute on the repository's dispatcher and builds a
 * FavoritesToAssetsMapper inside a supervisorScope.
 */
package app.account

import concurrency.ContextSwitcher

class ConfigLoadCoroutine(private val repository: MiddlewareApi) {

    suspend operator fun invoke() =
        ContextSwitcher.execute(repository.dispatcher) {
            // The qualified this names the outer instance, not a lambda receiver.
            val fragment = this@ConfigLoadCoroutine
            kotlinx.coroutines.supervisorScope {
                FavoritesToAssetsMapper(fragment.repository)
            }
        }

}
