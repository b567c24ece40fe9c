/*
 * Forwards each call to the middleware data source as a suspend function and returns its result
 * unchanged. The active-subscription fetch also writes two values into preferences before it
 * returns or rethrows: the first subscription's package code, and whether any subscription pays
 * via ISP. Subscription activation packs its arguments into a request object.
 */
package app.middleware.repository

import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import app.config.PreferencesRepository
import app.middleware.datasource.MiddlewareDataSource

/**
 * The data source is a public field, so callers can also reach it directly.
 */
class MiddlewareRepository(
    val middlewareDataSource: MiddlewareDataSource,
    private val preferencesRepository: PreferencesRepository) {

    suspend fun getUserProfile() = middlewareDataSource.getUserProfile()

    suspend fun getAccountSettings() = middlewareDataSource.getAccountSettings()

    suspend fun getAssetDetails(symbol: String) = middlewareDataSource.getAssetDetails(symbol)

    suspend fun getAssetPrice(symbol: String, currency: String) =
        middlewareDataSource.getAssetPrice(symbol, currency)

    suspend fun fetchActiveSubscription() = runCatchingWithLog {
        val result = middlewareDataSource.fetchActiveSubscription()
        // Preferences are updated even when the request failed (with the defaults)
        val subscription = result.getOrNull()

        // Stores 0 when the fetch failed, the result is null or the subscription list is empty.
        preferencesRepository.storePackageCode(subscription?.subscriptions?.firstOrNull()?.packageCode ?: 0)
        // False in those same cases; otherwise true if at least one subscription uses the ISP
        // payment method.
        preferencesRepository.storePaymentMethod(subscription?.subscriptions?.any { it.paymentMethod == SubscriptionPaymentMethod.ISP } ?: false)

        // The error is rethrown only after both values are stored, so a failure still overwrites
        // preferences and then reaches runCatchingWithLog.
        return@runCatchingWithLog result.getOrThrow()
    }

    suspend fun fetchLatest() = middlewareDataSource.fetchLatestSubscriptions()

    suspend fun fetchWatchlist(page: String) = middlewareDataSource.fetchWatchlist(page)

    suspend fun getPortfolio() = middlewareDataSource.getPortfolio()

    suspend fun getAssetHistory(symbol: String) = middlewareDataSource.getAssetHistory(symbol)

    suspend fun getAssetSummary(symbol: String) = middlewareDataSource.getAssetSummary(symbol)

    suspend fun getTransactions(symbol: String, currency: String) = middlewareDataSource.getTransactions(symbol, currency)

    suspend fun getPriceHistory(symbol: String, interval: String) = middlewareDataSource.getPriceHistory(symbol, interval)

    suspend fun getMarketStatus() = middlewareDataSource.getMarketStatus()

    suspend fun getNews(symbol: String) = middlewareDataSource.getNews(symbol)

    /**
     * The arguments go into ActivateSubscriptionRequest in the same order they are received.
     */
    suspend fun activateSubscription(email: String, subscriptionId: String, packageCode: String, paymentMethod: String, session: String) =
        middlewareDataSource.activateSubscription(ActivateSubscriptionRequest(email, subscriptionId, packageCode, paymentMethod, session))

    suspend fun getPaymentMethods(country: String, packageCode: String) =
        middlewareDataSource.getPaymentMethods(country, packageCode)
}
