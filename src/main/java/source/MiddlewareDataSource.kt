package source

import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import app1001.common.service.login.model.SubscriptionResponse

/**
 * The middleware's calls that the middleware and content repositories make. Durations and progress
 * are in seconds.
 */
interface MiddlewareDataSource {
    suspend fun getUserProfile(): Result<Any>

    suspend fun getAccountSettings(): Result<Any>

    suspend fun getAssetDetails(symbol: String): Result<Any>

    suspend fun getAssetPrice(symbol: String, currency: String): Result<Any>

    /** The user's subscriptions, latest first. */
    suspend fun fetchActiveSubscription(): Result<SubscriptionResponse>

    /** The user's subscriptions, latest first, as the subscription screens show them. */
    suspend fun fetchLatestSubscriptions(): Result<SubscriptionLatestResponse>

    suspend fun fetchWatchlist(page: String): Result<Any>

    suspend fun getPortfolio(): Result<Any>

    suspend fun getAssetHistory(symbol: String): Result<Any>

    suspend fun getAssetSummary(symbol: String): Result<Any>

    suspend fun getTransactions(symbol: String, currency: String): Result<Any>

    suspend fun getPriceHistory(symbol: String, interval: String): Result<Any>

    suspend fun getMarketStatus(): Result<Any>

    suspend fun getNews(symbol: String): Result<Any>

    suspend fun activateSubscription(request: ActivateSubscriptionRequest): Result<Any>

    suspend fun getPaymentMethods(country: String, packageCode: String): Result<Any>

    suspend fun getChannel(channelId: String): Result<Any>

    /** Records how far the user watched the video. */
    suspend fun updateContinueWatching(progress: Int, duration: Int, videoId: String): Result<Unit>

    suspend fun getVideoDetail(videoId: String): Result<Any>
}
