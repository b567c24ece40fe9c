package app.subscription

import androidx.lifecycle.ViewModel
import app.config.PreferencesRepository
import app.content.loader.RecommendationQuery
import app.content.loader.RemoteAction
import app.di.ComponentApplication
import app.drm.DrmSessionHolder
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import usecase.MiddlewareUseCase

/**
 * The view model ServiceProvider builds in case 7: the subscription screen's state (the latest
 * subscriptions, the products, a store purchase waiting to be activated), its purchase's activation
 * on the middleware and the load again (ViewModelRefAdapter kind 2 takes its screen's actions).
 */
class OnEachSpec(
    val middlewareUseCase: MiddlewareUseCase,
    val remoteAction6: RemoteAction,
    val remoteAction5: RemoteAction,
    val preferencesRepository: PreferencesRepository,
    val recommendationQuery: RecommendationQuery,
    val drmSessionHolder: DrmSessionHolder,
    val application: ComponentApplication,
) : ViewModel() {
    val uiState = MutableStateFlow<Any>(SubscriptionUiState(null, emptyList()))

    /** Activates [purchase] on the middleware; once it is, no purchase waits and the subscriptions load again. */
    suspend fun processPurchase(purchase: ActivateSubscriptionRequest) {
        val client = middlewareUseCase.middlewareRepository
        if (client.middlewareDataSource.activateSubscription(purchase).isSuccess) {
            uiState.update { (it as SubscriptionUiState).copy(purchase = null) }
            retry()
        }
    }

    /** Loads the latest subscriptions again; a failure keeps the ones shown. */
    suspend fun retry() {
        val latest = middlewareUseCase.middlewareRepository.fetchLatest().getOrNull() ?: return
        uiState.update { (it as SubscriptionUiState).copy(latest = latest) }
    }
}
