/*
 * Passes the subscription activation request as the block of AuthorizedCall.execute, which is also
 * given the repository's shared state.
 */
package app.account

import app.network.AuthorizedCall
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.activateSubscriptionRunner(
    repository: AuthRepository,
    request: ActivateSubscriptionRequest
) = AuthorizedCall.execute(repository.state) {
    repository.api().activateSubscription(request)
}
