package app1001.domain.repository

import app1001.common.domain.model.subscription.Subscription

/**
 * The user's subscriptions and the partner offers that grant one.
 */
interface SubscriptionRepository {
    // Reloads the latest subscription and stores its package type in the user's settings.
    suspend fun refreshSubscription(): Result<Subscription>

    // The package types the user's subscriptions grant, as a bit mask; 0 for none.
    suspend fun subscriptionMask(): Result<Int>

    // True when the partner accepted the activation.
    suspend fun activateTod(): Result<Boolean>

    suspend fun fetchAutoLoginToken(url: String): Result<String>
}
