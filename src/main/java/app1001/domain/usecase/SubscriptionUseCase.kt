package app1001.domain.usecase

import app1001.common.domain.model.subscription.Subscription
import app1001.domain.repository.SubscriptionRepository

open class SubscriptionUseCase(private val repository: SubscriptionRepository) {
    suspend fun refreshSubscription(): Result<Subscription> = repository.refreshSubscription()

    suspend fun subscriptionMask(): Result<Int> = repository.subscriptionMask()

    suspend fun activateTod(): Result<Boolean> = repository.activateTod()

    suspend fun fetchAutoLoginToken(url: String): Result<String> = repository.fetchAutoLoginToken(url)
}
