package source

import app1001.common.service.login.model.SubscriptionResponse

interface MiddlewareDataSource {
    /** The user's subscriptions, latest first. */
    suspend fun fetchActiveSubscription(): Result<SubscriptionResponse>
}
