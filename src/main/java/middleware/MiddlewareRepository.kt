package middleware

import app.config.PreferencesRepository
import source.MiddlewareDataSource

/**
 * The middleware repository the graph builds over the middleware data source.
 */
class MiddlewareRepository(
    val middlewareDataSource: MiddlewareDataSource,
    val preferencesRepository: PreferencesRepository,
) {
    suspend fun fetchActiveSubscription() = middlewareDataSource.fetchActiveSubscription()
}
