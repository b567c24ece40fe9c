/*
 * Forwards subscription calls to the subscription repository and returns each result unchanged.
 * The calls reload the latest subscription or all of them, activate a partner offer, and fetch an
 * auto-login token for a URL.
 */
package app1001.domain.usecase

import app1001.common.domain.model.subscription.Subscription
import app1001.common.service.login.model.SubscriptionResponse
import app1001.domain.repository.SubscriptionRepository

open class SubscriptionUseCase(private val repository: SubscriptionRepository) {
    suspend fun refreshSubscription(): Result<Subscription> = repository.refreshSubscription()

    // The user's subscriptions, loaded again (the packages they grant are stored).
    suspend fun load(): Result<SubscriptionResponse> = repository.loadSubscriptions()

    suspend fun activateTod(): Result<Boolean> = repository.activateTod()

    suspend fun fetchAutoLoginToken(url: String): Result<String> = repository.fetchAutoLoginToken(url)
}
