package app1001.domain.repository

import app1001.common.domain.model.subscription.Subscription
import app1001.common.service.login.model.SubscriptionResponse

/**
 * The user's subscriptions and the partner offers that grant one.
 */
interface SubscriptionRepository {
    // Reloads the user's subscriptions and stores the packages of the active ones in the user's settings.
    suspend fun loadSubscriptions(): Result<SubscriptionResponse>

    // The same, for the latest subscription.
    suspend fun refreshSubscription(): Result<Subscription>

    // True when the partner accepted the activation.
    suspend fun activateTod(): Result<Boolean>

    suspend fun fetchAutoLoginToken(url: String): Result<String>
}
