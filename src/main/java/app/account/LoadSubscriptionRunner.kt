/*
 * Loads the subscription through AuthorizedCall.execute, which is given the repository state.
 */
package app.account

import app.network.AuthorizedCall
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadSubscriptionRunner(repository: AuthRepository) =
    AuthorizedCall.execute(repository.state) {
        repository.api().loadSubscription()
    }
