package source

import app1001.common.domain.model.subscription.PremiumContentType

/**
 * Runs each callback only the first time its event happens.
 */
interface AnalyticsLogger {
    suspend fun logAppLaunchIfFirst(callback: () -> Unit)
    suspend fun clearUserData()
    suspend fun logMainScreenEvent(callback: () -> Unit)
    suspend fun logFirstStartWatchEvent(
        userSubscriptionType: Int,
        premiumContentType: PremiumContentType,
        callback: () -> Unit,
    )
}
