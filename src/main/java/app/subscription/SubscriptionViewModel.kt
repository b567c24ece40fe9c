package app.subscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.loader.RemoteAction
import app.content.loader.SessionQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import usecase.SessionUseCase

/**
 * The view model ServiceProvider builds in case 20: the subscription package screen. Its route's
 * arguments come in [savedStateHandle]; the user's latest subscriptions from the middleware.
 */
class SubscriptionViewModel(
    val sessionUseCase: SessionUseCase,
    val savedStateHandle: SavedStateHandle,
    val remoteAction: RemoteAction,
    val sessionQuery: SessionQuery,
) : ViewModel() {
    val state = MutableStateFlow(ConsentRepository())

    val repository get() = remoteAction.client

    init {
        viewModelScope.launch { SubscriptionIdLoader(this@SubscriptionViewModel).load() }
    }

    /** The user's subscription (and so the package type the user is given) is loaded again. */
    @Suppress("UNUSED_PARAMETER")
    fun loadSubscription(packageCode: Int, subscriptionSource: String) {
        viewModelScope.launch { repository.fetchActiveSubscription() }
    }

    /** The latest subscriptions again, and the route's subscription's validity. */
    fun refresh() {
        viewModelScope.launch { LatestSubscriptionFetcher(this@SubscriptionViewModel).fetch() }
    }
}
