package app.subscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.loader.RemoteAction
import app.content.loader.SessionQuery
import app.main.actions.premiumContentTypeFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import subscriptions.SubscriptionPlan
import usecase.SessionUseCase

/**
 * The view model ServiceProvider builds in case 20: the subscription package screen and the manage-subscription page
 * (ScreenComposable tag 16). Its route's arguments come in [savedStateHandle]; the user's latest subscriptions from the
 * middleware.
 */
class SubscriptionViewModel(
    val sessionUseCase: SessionUseCase,
    val savedStateHandle: SavedStateHandle,
    val remoteAction: RemoteAction,
    val sessionQuery: SessionQuery,
) : ViewModel() {
    val state = MutableStateFlow(ConsentRepository())

    val repository get() = remoteAction.client

    private val preferences get() = sessionUseCase.sessionRepository.preferences

    /**
     * The manage-subscription page's state: the user's package type as the preferences keep it (loadSubscription
     * stores the active one) and the latest subscriptions.
     */
    val uiState: StateFlow<SubscriptionPlan> = combine(state, preferences.premiumContentTypeFlow) { state, type ->
        SubscriptionPlan("", emptyList(), type, state.response)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SubscriptionPlan("", emptyList(), preferences.getSubscriptionTypeBlocking()))

    private val mutableEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** What the page asks to subscribe to; the page's effect hands it to the subscribe flow. */
    val events: Flow<Any?> get() = mutableEvents

    fun processEvent(event: Any?) {
        mutableEvents.tryEmit(event)
    }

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
