/*
 * Keeps one AppViewState current by collecting the configuration flow (ISP names, background
 * image), a countdown flow and the auth state, and by starting two independent subscription
 * fetches when the model is created. Account deletion and the settings dispatch report through a
 * separate LoadingState flow rather than uiState, and on success they emit one-shot events.
 * StartCountdown runs its own millisecond timer in _countDown and _flow, and cancels any previous
 * timer job before starting a new one. Every collector and fetch runs in viewModelScope, so all of
 * them stop when the view model is cleared.
 */
package app.session

import androidx.lifecycle.viewModelScope
import app.auth.LocalUserAuthDataSource
import app.config.PreferencesRepository
import app1001.domain.usecase.PreferencesUseCase as AccountUseCases
import app.content.loader.CountdownUseCase
import app.content.loader.FetchLatestSubscriptionUseCase
import app.content.loader.FetchSubscriptionUseCase
import app.content.loader.GetConfigurationUseCase
import app.json.AnalyticsRegistry
import app.user.UserRepositoryProvider
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.device.AppInfo
import app1001.ui.screen.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class AppViewModel(
    ioDispatcherUseCase: CountdownUseCase,
    private val fetchSettingsUseCase: AccountUseCases,
    private val fetchUserUseCase: AccountUseCases,
    configurationRepository: PreferencesRepository,
    private val fetchSubscriptionUseCase: FetchSubscriptionUseCase,
    private val fetchLatestSubscriptionUseCase: FetchLatestSubscriptionUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    appInfo: AppInfo,
    localUserAuthDataSource: LocalUserAuthDataSource,
    isLocationEnabled: CountdownUseCase,
    userRepository: UserRepositoryProvider,
    private val configUseCase: GetConfigurationUseCase,
) : BaseViewModel() {

    /**
     * Starts with all five flags false; handleEvent sets isLoading, isError and isSuccess here.
     */
    private val flowOperator = MutableStateFlow(LoadingState(false, false, false, false, false))
    val loadingState: StateFlow<LoadingState> = flowOperator.asStateFlow()
    private val _uiState = MutableStateFlow(
        AppViewState(
            phoneNumber = localUserAuthDataSource.phoneNumber(),
            email = localUserAuthDataSource.userEmail(),
            version = appInfo.version,
        )
    )
    override val uiState: StateFlow<AppViewState> = _uiState
    /**
     * Milliseconds left on the StartCountdown timer; 0 means no countdown is running.
     */
    private val _countDown = MutableStateFlow(0)
    /**
     * Set true on each tick and set false when the timer job finishes.
     */
    private val _flow = MutableStateFlow(false)
    /**
     * Kept so that a new StartCountdown cancels the running timer instead of starting a second
     * one.
     */
    private var countDownJob: Job? = null

    init {
        // Eager sharing with initialCountdown as the seed means there is a value at once and
        // collection starts with the scope.
        val countdownTime = isLocationEnabled.countdownFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, isLocationEnabled.initialCountdown())
        configUseCase.configFlow
            .map { response ->
                _uiState.update {
                    // The background comes from the second package (index 1); with fewer than two
                    // packages it falls back to an empty string.
                    it.copy(
                        ispNames = response.subscription.ispNamesList,
                        backgroundImage = response.subscription.subscriptionPackages.packages.elementAtOrNull(
                            1
                        )?.backgourndImage ?: ""
                    )
                }
            }
            .launchIn(viewModelScope)
        countdownTime
            .map { count ->
                _uiState.update {
                    it.copy(
                        countdownSeconds = count
                    )
                }
            }
            .launchIn(viewModelScope)
        // Only LoggedIn states change the phone number, so other states keep the value read from
        // the local data source.
        userRepository.repository.authState
            .map { state ->
                (state as? AuthState.LoggedIn)?.let { loggedIn ->
                    _uiState.update {
                        it.copy(
                            phoneNumber = loggedIn.user.phoneNumber
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
        // The two fetches are launched separately, so the latest-subscription request does not
        // wait for this one.
        launchTask { fetchSubscriptionLambda() }
        launchTask { fetchLatestSubscriptionLambda() }
        // Read once with get() at init; later configuration emissions do not refresh this URL.
        _uiState.update {
            it.copy(
                imageResizerUrl = configUseCase.get().services.imageResizerServiceUrl
            )
        }
    }

    private suspend fun fetchSubscriptionLambda() {
        showLoading()
        fetchSubscriptionUseCase()
            .onSuccess { config ->
                _uiState.update {
                    // The end date comes from the first entry and the subscription from the last,
                    // so with one entry both describe it; an empty list gives "" and null.
                    it.copy(
                        endDate = config.subscriptions.firstOrNull()?.endDate ?: "",
                        subscription = config.subscriptions.lastOrNull(),
                    )
                }
            }
            .onFailure { error ->
                Timber.d(error)
                // On failure the earlier subscription fields stay and only the error message is
                // recorded.
                _uiState.update {
                    it.copy(
                        error = error.message,
                    )
                }
            }
        // Runs after either outcome, so loading is always cleared.
        _uiState.update {
            it.copy(
                isLoading = false,
            )
        }
    }

    private suspend fun fetchLatestSubscriptionLambda() {
        // Failures are only logged, so latestSubscription keeps its previous value.
        fetchLatestSubscriptionUseCase.dispatch()
            .onSuccess { latestConfig ->
                _uiState.update {
                    it.copy(
                        latestSubscription = latestConfig,
                    )
                }
            }
            .onFailure { error ->
                Timber.d(error)
            }
    }

    fun handleEvent(event: ConfigRequest) {
        when (event) {
            DeleteAccount -> viewModelScope.launch {
                // Deletion progress goes to loadingState, not uiState.
                flowOperator.update { it.copy(isLoading = true) }
                fetchUserUseCase.dispatch()
                    .onSuccess {
                        AnalyticsRegistry.instance().track("delete_account")
                        AnalyticsRegistry.instance().track("action.delete.user")
                        flowOperator.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                        // Emitted only after the loading flag is cleared.
                        emitEvent(AccountDeleted)
                    }.onFailure {
                        AnalyticsRegistry.instance().v {
                            withTag("PRIOIRTY", "HIGH_PRIORITY")
                            withExtra("NOTE", "User deletion failed")
                            withThis(it)
                        }
                        // Failure raises isError and emits no event.
                        flowOperator.update { it.copy(isLoading = false, isError = true) }
                    }
            }

            // Both outcomes leave the same state and emit ClearCache.
            PlayerAnalyticsEvent -> viewModelScope.launch {
                flowOperator.update { it.copy(isLoading = true) }
                fetchSettingsUseCase.dispatch()
                    .onSuccess {
                        flowOperator.update { it.copy(isLoading = false, isSuccess = true) }
                        emitEvent(ClearCache)
                    }
                    .onFailure {
                        flowOperator.update { it.copy(isLoading = false, isSuccess = true) }
                        emitEvent(ClearCache)
                    }
            }

            StartCountdown -> {
                // The value is reset to 3000 only when idle; restarting during a countdown
                // continues from the remaining milliseconds.
                if (_countDown.value == 0) {
                    _countDown.value = 3000
                }
                countDownJob?.cancel()
                // Counts down in steps of 1000 ms until the value reaches zero
                countDownJob = viewModelScope.launch(ioDispatcher) {
                    // Example: from 3000, after about 1.1 s the value is 2000, then 1000, then 0
                    // and the loop breaks, giving three ticks in about 3.1 s.
                    delay(100)
                    // Stops early if a newer StartCountdown cancelled this job during the first
                    // delay.
                    if (!isActive) return@launch
                    if (_countDown.value > 0) {
                        delay(1000)
                        do {
                            _countDown.value = _countDown.value - 1000
                            _flow.value = true
                            if (_countDown.value == 0) {
                                countDownJob?.cancel()
                                _countDown.value = 0
                                _flow.value = true
                            }
                            if (!isActive) return@launch
                            // Leaves the loop once no time remains; the isActive check above also
                            // ends it on cancellation.
                            if (_countDown.value <= 0) break
                            delay(1000)
                        } while (true)
                    }
                    countDownJob?.cancel()
                    // Reached after the loop ends, or at once when no time was left.
                    _flow.value = false
                }
            }
        }
    }
}
