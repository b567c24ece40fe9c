/*
 * Acts as the main screen's view model: it holds the app-wide state flows (view state, screen
 * state with navigation, dialog, ISP activation and subscription, safe mode, the telecoms
 * one-time-code flow, full screen and force update) and turns each UiEvent passed to onEvent into
 * state updates, analytics events or one-off effects. Effects go through two buffered channels,
 * and the navigation channel is exposed as events. The init block starts collectors for the remote
 * settings flows, auth state, content rating and content preferences, and these run for the life
 * of viewModelScope. Longer work runs in task objects launched in viewModelScope, or in ioScope,
 * which onCleared cancels. Most suspend methods report their outcome only by updating a state
 * flow; updateOnboardingState also returns its result.
 */
package app.main.actions

import android.os.Build
import androidx.lifecycle.viewModelScope
import app1001.analytics.Analytics
import app1001.analytics.LocalAnalyticsDataSourceHelper
import app1001.analytics.params.EventParamsBuilder
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Media
import app1001.common.domain.model.TrailerMedia
import app1001.common.domain.model.account.UserActivateContentType
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.isp.ISPActivationEffect
import app1001.common.domain.model.isp.ISPActivationState
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.isp.RestrictionType
import app1001.common.domain.model.login.App1001CustomEnv
import app1001.common.domain.model.mika.Branding
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.domain.model.safeMode.SafeModeActivationState
import logout.LogoutState
import app1001.common.domain.model.subscription.EligibilityStatus
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.isFree
import app1001.common.domain.model.telecoms.TelecomsActivationState
import app1001.common.domain.model.telecoms.TelecomsActivationStep
import app1001.common.util.runCatchingWithLog
import app1001.core.build.BuildConfigUtils
import app1001.core.connection.NetworkStatus
import app1001.core.context.ContextProvider
import app1001.core.lifecycle.ApplicationObserver
import app1001.core.network.ConnectivityManager
import app1001.core.network.VpnDetector
import app1001.core.resources.StringResourceProvider
import app1001.core.startup.AppInitializer
import app1001.core.version.parseVersion
import app1001.core.work.BackgroundScheduler
import app1001.data.account.AccountRepository
import app1001.data.config.RemoteSettingsStore
import app1001.data.preferences.FilteredFlow
import app1001.data.preferences.PreferencesRepositoryImpl
import app1001.data.preferences.StateSyncFlow
import app1001.data.remote.RemoteSettingsHolder
import app1001.data.settings.InitialSettingLoader
import app1001.data.settings.UserSettingsRepository
import app1001.domain.usecase.AccessCheckUseCase
import app1001.domain.usecase.ConfigurationUseCase
import app1001.domain.usecase.ContentRatingController
import app1001.domain.usecase.DeepLinkUseCase
import app1001.domain.usecase.IspUseCase
import app1001.domain.usecase.LaLigaUseCase
import app1001.domain.usecase.PreferencesUseCase
import app1001.domain.usecase.ProfileUseCase
import app1001.domain.usecase.SearchUseCase
import app1001.domain.usecase.SubscriptionUseCase
import app1001.domain.usecase.TelecomActivationUseCase
import app1001.domain.usecase.UserPreferenceUseCase
import app1001.ui.content.contentProviderName
import app1001.ui.content.isLiveEvent
import app1001.ui.layout.DisplayMode
import app1001.ui.layout.LayoutDirection
import app1001.ui.mode.DefaultScreenMode
import app1001.ui.mode.ScreenMode
import app1001.ui.navigation.BottomBarState
import app1001.ui.navigation.DialogState
import app1001.ui.navigation.NavMenuToNavigationItemMapper
import app1001.ui.navigation.RouteMapToSubNavigationItemMapper
import app1001.ui.screen.BaseViewModel
import app1001.ui.screen.UserIdEventParams
import app1001.ui.settings.SettingsFlow
import app1001.ui.state.ScreenState
import app1001.ui.state.TrailerNavigation
import com.npaw.NpawPluginProvider
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.WideContentNotice
import app.ui.main.subscriptionStarts
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Several parameters share a type (IspUseCase, SubscriptionUseCase, PreferencesUseCase,
 * UserPreferenceUseCase), so the constructing code decides which instance each name gets.
 * authStateUseCase and remoteSettingsHolder are not kept as properties; they are read only while
 * the fields and init block run.
 */
class MainViewModel(
    val ioDispatcher: CoroutineDispatcher,
    val applicationObserver: ApplicationObserver,
    val appInitializer: AppInitializer,
    val accountRepository: AccountRepository,
    val connectivityManager: ConnectivityManager,
    val profileUseCase: ProfileUseCase,
    val configurationUseCase: ConfigurationUseCase,
    val geoBlockUseCase: AccessCheckUseCase,
    val contextProvider: ContextProvider,
    val navMenuToNavigationItemMapper: NavMenuToNavigationItemMapper,
    val routeMapToSubNavigationItemMapper: RouteMapToSubNavigationItemMapper,
    val searchUseCase: SearchUseCase,
    val stringResourceProvider: StringResourceProvider,
    val userSettingsRepository: UserSettingsRepository,
    val subscriptionUseCase: SubscriptionUseCase,
    val localAnalyticsDataSourceHelper: LocalAnalyticsDataSourceHelper,
    val appPreferencesUseCase: PreferencesUseCase,
    val activateOsnUseCase: IspUseCase,
    val activateTodUseCase: SubscriptionUseCase,
    val ispUserInfoUseCase: IspUseCase,
    val autoLoginUseCase: SubscriptionUseCase,
    val ispRenewUseCase: IspUseCase,
    val ispEligibilityUseCase: IspUseCase,
    val getSafeModeUseCase: UserPreferenceUseCase,
    val setSafeModeUseCase: UserPreferenceUseCase,
    val profilePreferencesUseCase: PreferencesUseCase,
    val languagePreferencesUseCase: PreferencesUseCase,
    val deviceInfo: DeviceInfo,
    backgroundScheduler: BackgroundScheduler,
    val vpnDetector: VpnDetector,
    val contentRatingController: ContentRatingController,
    authStateUseCase: UserPreferenceUseCase,
    val paymentUseCase: SubscriptionUseCase,
    val telecomUseCase: IspUseCase,
    val telecomActivationUseCase: TelecomActivationUseCase,
    val laLigaUseCase: LaLigaUseCase,
    val familyModeUseCase: AccessCheckUseCase,
    val onboardingUseCase: PreferencesUseCase,
    val deepLinkUseCase: DeepLinkUseCase,
    val userActivateContentUseCase: UserPreferenceUseCase,
    val customEnvUseCase: PreferencesUseCase,
    remoteSettingsHolder: RemoteSettingsHolder,
    val subscriptionStatusUseCase: UserPreferenceUseCase,
    val gracePeriodUseCase: SubscriptionUseCase,
    val renewUseCase: SubscriptionUseCase,
) : BaseViewModel() {

    var pendingJob: Job? = null
    // Holds the latest LoadContent job so that onEvent can cancel it before starting the next one.
    // Only the newest load keeps running, and a result from a stale load never lands after a newer
    // request.
    var contentJob: Job? = null
    // Holds the running countdown. startTelecomsTimer cancels it before launching a new one, so
    // only one countdown ticks at a time, and cancelTelecomsTimer stops it.
    var telecomsTimerJob: Job? = null
    var currentMedia: Media? = null

    // The arguments are positional, so their order must match AppViewState's constructor.
    // mikaConfig starts as a default MikaConfigurationResponse and restrictionType as None. Until
    // remote settings arrive, reads such as mikaConfig.safeMode or mikaConfig.showOnboarding see
    // those defaults.
    val mutableUiState = MutableStateFlow(
        AppViewState(
            null, "", "", "", "", false, false, false, "", false, null, null, "", false, false, false, false,
            MikaConfigurationResponse(), emptyMap(), RestrictionType.None, false, "", false, App1001CustomEnv()
        )
    )

    // The same state as compiled code reads it (a field it compares and sets).
    @JvmField val appUiState: Ve.u0_2<AppViewState> = Ve.StateFlowJoin.of(mutableUiState)

    // The downloads' settings, which follow the user's preferences.
    @JvmField val downloadController = download.DownloadController(download.DownloadSettings(userSettingsRepository))

    // With SharingStarted.Lazily the upstream starts at the first collector, which is the init
    // block's own collection. The initial value from currentAuthState() lets isLoggedIn and userId
    // be read synchronously before any emission. AuthStateObserver runs once per emitted value.
    val authState: StateFlow<AuthState> = authStateUseCase.observeAuthState()
        .onEach(AuthStateObserver(2, null))
        .stateIn(viewModelScope, SharingStarted.Lazily, authStateUseCase.currentAuthState())

    // Eager sharing keeps value current even when no screen collects it. updateOnboardingState and
    // the SplashFinished branch read value directly and need that.
    val premiumContentTypeState: StateFlow<Int> = userSettingsRepository.premiumContentTypeFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, userSettingsRepository.currentPremiumContentType())

    // Uses its own SupervisorJob and is not a child of viewModelScope. A failing load therefore
    // does not cancel its siblings, and the scope must be cancelled by hand in onCleared.
    val ioScope = CoroutineScope(ioDispatcher + SupervisorJob())

    // runBlocking blocks the thread that constructs the view model until InitialSettingLoader
    // returns. The result is needed as a plain value to seed the screen state below.
    private val initialSetting: Boolean =
        runBlocking(EmptyCoroutineContext, InitialSettingLoader(userSettingsRepository, null))

    // Status starts as NO_OP and the navigation lists start empty. applyAppConfiguration fills
    // them, and refreshApplicationData treats empty navigation as a sign that loading did not
    // succeed.
    val mutableAppState = MutableStateFlow(
        ScreenState(
            "", ApplicationStatus.NO_OP, emptyMap(), DisplayMode.DEFAULT, null,
            persistentListOf(), persistentListOf(), persistentListOf(), true, true, "", "", true,
            SpecialPagesEntries(), false, 10L, initialSetting, "", "", ""
        )
    )
    @JvmField val appState: Ve.u0_2<ScreenState> = Ve.StateFlowJoin.of(mutableAppState)

    // The three dialog events reset the dialog to this same hidden value with an empty pair.
    val mutableDialogState = MutableStateFlow(DialogState(false, Pair("", "")))
    val dialogState: StateFlow<DialogState> = mutableDialogState.asStateFlow()

    val mutableBottomBarState = MutableStateFlow(BottomBarState(false, false, false))
    val bottomBarState: StateFlow<BottomBarState> = mutableBottomBarState.asStateFlow()

    val mutableScreenMode = MutableStateFlow<ScreenMode>(DefaultScreenMode)
    val screenMode: StateFlow<ScreenMode> = mutableScreenMode.asStateFlow()

    val mutableIspActivationState = MutableStateFlow(ISPActivationState())
    // This is the same object as mutableIspActivationState, not a read-only view, so a write
    // through either name changes the one shared state.
    val ispActivationState: MutableStateFlow<ISPActivationState> = mutableIspActivationState

    // BUFFERED keeps effects sent while nothing is collecting. receiveAsFlow hands each effect to
    // exactly one collector, and, unlike a StateFlow, two equal effects in a row are both
    // delivered.
    val ispActivationEffects = Channel<ISPActivationEffect>(Channel.BUFFERED)
    val ispActivationEffectFlow: Flow<ISPActivationEffect> = ispActivationEffects.receiveAsFlow()

    val mutableIspSubscriptionState = MutableStateFlow(IspSubscriptionState())
    // This is the same object as mutableIspSubscriptionState. fetchIspEligibility,
    // fetchIspUserInfo and the subscription events write to it.
    val ispSubscriptionState: MutableStateFlow<IspSubscriptionState> = mutableIspSubscriptionState

    // Consumed through events, which also forwards LoginFlow and SubscriptionFlow effects to
    // subscriptionStarts before they reach the collector.
    val navigationEffects = Channel<UiEffect>(Channel.BUFFERED)
    val navigationEffectFlow: Flow<UiEffect> = navigationEffects.receiveAsFlow()

    val mutableSafeModeState = MutableStateFlow(SafeModeActivationState())
    // Updated by updateSafeModeFromRemote, refreshSafeModeAccess and the safe-mode events.
    // MediaClicked reads activateSafeMode from it to decide whether to block an asset.
    val safeModeState: MutableStateFlow<SafeModeActivationState> = mutableSafeModeState

    val mutableTelecomsState = MutableStateFlow(TelecomsActivationState())
    // The timer value in this state is also the countdown's restart marker: 0 makes
    // startTelecomsTimer begin again from 120.
    val telecomsState: StateFlow<TelecomsActivationState> = mutableTelecomsState.asStateFlow()

    // The media sent to the cast device, so that playback returns to the local player when its
    // session ends.
    var pendingMedia: Media? = null

    // Whether the notice that wide premium content can't be cast is shown.
    val mutableWideContentNotice = MutableStateFlow(false)

    val mutableFullScreen = MutableStateFlow(false)
    val isFullScreen: StateFlow<Boolean> = mutableFullScreen.asStateFlow()

    val mutableForceUpdateRequired = MutableStateFlow(false)
    // Set by CheckAppVersion. While it is true, fetchIspEligibility keeps the ISP subscription
    // sheet hidden even for an eligible user.
    val isForceUpdateRequired: StateFlow<Boolean> = mutableForceUpdateRequired.asStateFlow()

    // Set by CheckAppVersion in the same way, but against minRequiredVersionTv.
    val mutableForceUpdateRequiredTv = MutableStateFlow(false)

    // Read by the AppStarted branch to build the user-type analytics value for a logged-in user.
    val mutableSubscription = MutableStateFlow(Subscription())

    val loadingState = MutableStateFlow(LogoutState())

    // Everything launched here runs in viewModelScope and stops when the view model is cleared.
    // The launches do not wait for one another, so the tasks and collectors can run interleaved in
    // any order.
    init {
        // The cast throws ClassCastException if the holder's store is any other type. The flows
        // used below come from RemoteSettingsStore.
        val settings = remoteSettingsHolder.store as RemoteSettingsStore
        MainStateFlow(settings.mikaConfigurationFlow, this, 0).launchIn(viewModelScope)
        // launchStartupSync launches this same task again later, and nothing stops the two runs
        // from overlapping.
        viewModelScope.launch(block = InitialSyncTask(this, null))
        viewModelScope.launch(block = ConnectivityObserverTask(this, null))
        viewModelScope.launch(block = SessionObserverTask(this, null))
        viewModelScope.launch(block = ConfigurationObserverTask(this, null))
        // distinctUntilChanged drops repeated equal values, so the downstream handler runs only
        // when the value actually changes.
        StateSyncFlow(FilteredFlow(MainStateFlow(authState, this, 1).distinctUntilChanged(), 1), this, 2)
            .launchIn(viewModelScope)
        StateSyncFlow(contentRatingController.ratingFlow, this, 3).launchIn(viewModelScope)
        StateSyncFlow(userSettingsRepository.contentPreferencesFlow, this, 4).launchIn(viewModelScope)
        viewModelScope.launch(block = ApplicationObserverTask(this, null))
        settings.dictionaryFlow.onEach(SettingsChangeHandler(this, null)).launchIn(viewModelScope)
        // combine emits only after each of the four flows has emitted at least once. After that, a
        // change in any one of them calls SettingsCombiner with the latest value of all four.
        combine(
            SettingsFlow(settings.configurationFlow, 2),
            settings.mikaConfigurationFlow,
            settings.dictionaryFlow,
            settings.brandingFlow,
            transform = SettingsCombiner(this, null)
        ).launchIn(viewModelScope)
        // This runs synchronously in the constructor. hasCustomEnv returns a pair whose first
        // element is copied to hasCustomEnv and whose second element is copied to
        // app1001CustomEnv.
        mutableUiState.update {
            val customEnv = (customEnvUseCase.repository as PreferencesRepositoryImpl).dataSource.hasCustomEnv()
            it.copy(hasCustomEnv = customEnv.first, app1001CustomEnv = customEnv.second)
        }
    }

    // Succeeding with activated == false closes the sheet and sets isError, but stores nothing and
    // sends no effect. A thrown failure keeps the sheet open and only clears loading and sets
    // isError. The isChecked flag is saved only on real activation. Once it is saved,
    // OpenContentProvider skips the OSN sheet and sends the success effect at once.
    suspend fun activateOsnContent(isChecked: Boolean) {
        val result = activateOsnUseCase.activate()
        result.onSuccess { activated ->
            if (activated) {
                (userActivateContentUseCase.repository as PreferencesRepositoryImpl).dataSource
                    .setUserActivateContent(UserActivateContentType.OSN_KEY_USER_ACTIVATE_CONTENT, isChecked)
                Analytics.tracker().logEvent("osn_activated")
                sendEffect(ispActivationEffects, ISPActivationEffect.OnOsnActivationSuccess)
            }
            mutableIspActivationState.update {
                it.copy(showOsnContentBottomSheet = false, isLoading = false, isError = !activated)
            }
        }
        if (result.exceptionOrNull() != null) {
            Analytics.tracker().logEvent("osn_activation_error")
            mutableIspActivationState.update { it.copy(isLoading = false, isError = true) }
        }
    }

    // Follows the same pattern as activateOsnContent but with the TOD key, effect and analytics
    // names. A successful activation logs two events, the sport-access unlock and the activation.
    suspend fun activateTodContent(isChecked: Boolean) {
        val result = activateTodUseCase.activateTod()
        result.onSuccess { activated ->
            if (activated) {
                (userActivateContentUseCase.repository as PreferencesRepositoryImpl).dataSource
                    .setUserActivateContent(UserActivateContentType.TOD_KEY_USER_ACTIVATE_CONTENT, isChecked)
                Analytics.tracker().logEvent("tod_sport_access_unlock")
                Analytics.tracker().logEvent("tod_activated")
                sendEffect(ispActivationEffects, ISPActivationEffect.OnTodActivationSuccess)
            }
            mutableIspActivationState.update {
                it.copy(showTodContentBottomSheet = false, isLoading = false, isError = !activated)
            }
        }
        if (result.exceptionOrNull() != null) {
            Analytics.tracker().logEvent("tod_activation_error")
            mutableIspActivationState.update { it.copy(isLoading = false, isError = true) }
        }
    }

    // On success, activateSafeMode takes the requested value and safeModeEnabled is copied from
    // the current Mika configuration, then SafeModeRefreshTask is launched. On failure the switch
    // is reverted rather than flagged: a request for true that fails leaves activateSafeMode false
    // while isError stays false.
    suspend fun updateSafeModeFromRemote(isChecked: Boolean) {
        val result = setSafeModeUseCase.setSafeMode(isChecked)
        result.onSuccess {
            mutableSafeModeState.update {
                it.copy(
                    isLoading = false,
                    isError = false,
                    activateSafeMode = isChecked,
                    safeModeEnabled = mutableUiState.value.mikaConfig.safeMode
                )
            }
            refreshSafeMode()
        }
        if (result.exceptionOrNull() != null) {
            mutableSafeModeState.update {
                it.copy(
                    isLoading = false,
                    isError = false,
                    activateSafeMode = !isChecked,
                    safeModeEnabled = mutableUiState.value.mikaConfig.safeMode
                )
            }
        }
    }

    // Runs the chain token, then fetchIspUserInfo, then fetchIspEligibility. A failure at this
    // first step is only logged and leaves the ISP subscription state untouched.
    suspend fun handleAutoLogin(response: ISPResponse) {
        val result = autoLoginUseCase.fetchAutoLoginToken(response.autoLoginUrl.toString())
        result.onSuccess { token -> fetchIspUserInfo(token, response) }
        result.exceptionOrNull()?.let { Timber.e(it) }
    }

    // Onboarding starts only when all four conditions hold: free content type, connected network,
    // onboarding not yet seen, and showOnboarding in the Mika configuration. For example, a free
    // user who is connected but has already seen onboarding gets false. The result is stored in
    // the view state and returned.
    suspend fun updateOnboardingState(): Boolean {
        val isFreeContent = isFree(premiumContentTypeState.value)
        val isConnected =
            connectivityManager.currentStatus(connectivityManager.context) is NetworkStatus.Connected
        val onboardingSeen =
            (onboardingUseCase.repository as PreferencesRepositoryImpl).dataSource.userOnboardingFlowSeen()
        val showOnboarding = mutableUiState.value.mikaConfig.showOnboarding
        val startWithOnboarding = isFreeContent && isConnected && !onboardingSeen && showOnboarding
        mutableUiState.update { it.copy(startWithOnboardingFlow = startWithOnboarding) }
        return startWithOnboarding
    }

    // On success, activateSafeMode follows the remote value and refreshSafeMode runs only when
    // that value is true. isLoading is left as it was in this case. On failure the caller's
    // isChecked is kept and safeModeEnabled is forced to false.
    suspend fun refreshSafeModeAccess(isChecked: Boolean) {
        val result = getSafeModeUseCase.getSafeMode()
        result.onSuccess { enabled ->
            mutableSafeModeState.update {
                it.copy(
                    isError = false,
                    activateSafeMode = enabled,
                    safeModeEnabled = mutableUiState.value.mikaConfig.safeMode
                )
            }
            if (enabled) {
                refreshSafeMode()
            }
        }
        if (result.exceptionOrNull() != null) {
            mutableSafeModeState.update {
                it.copy(isLoading = false, isError = false, activateSafeMode = isChecked, safeModeEnabled = false)
            }
        }
    }

    // When disconnected it marks the app OFFLINE and returns without fetching anything. Otherwise
    // it resets the status to NO_OP and fetches the application configuration, Mika configuration
    // and dictionary in that order. The fetch results are not read here.
    suspend fun refreshApplicationData() {
        val isOffline =
            connectivityManager.currentStatus(connectivityManager.context) == NetworkStatus.Disconnected
        if (isOffline) {
            mutableAppState.update { it.copy(status = ApplicationStatus.OFFLINE) }
            return
        }
        mutableAppState.update { it.copy(status = ApplicationStatus.NO_OP) }
        configurationUseCase.repository.fetchApplicationConfiguration()
        configurationUseCase.repository.fetchMikaConfiguration()
        configurationUseCase.repository.fetchDictionary()
        if (authState.value.isLoggedIn) {
            subscriptionUseCase.refreshSubscription()
        }
        // The check reads the screen state as it stands after the fetches, whatever other
        // collectors have written by then. Empty navigation with status NO_OP, ACTIVE or ERROR
        // becomes OFFLINE. A status such as GEOBLOCKED, SIDELOADED or VPN_CONNECTED is left as it
        // is.
        val noNavigation = mutableAppState.value.navigationItems.isEmpty()
        val recoverableStatus = listOf(ApplicationStatus.NO_OP, ApplicationStatus.ACTIVE, ApplicationStatus.ERROR)
            .contains(mutableAppState.value.status)
        if (noNavigation && recoverableStatus) {
            mutableAppState.update { it.copy(status = ApplicationStatus.OFFLINE) }
        }
    }

    // The suppression covers getInstallerPackageName, which is used on API levels below 30.
    @Suppress("DEPRECATION")
    suspend fun applyAppConfiguration(
        configuration: ApplicationConfiguration,
        mikaConfiguration: MikaConfigurationResponse,
        dictionary: Map<String, String>,
        branding: Branding,
    ) {
        // The VPN block is checked first and returns early. In that case the dictionary, the
        // navigation and hideLoading are all skipped, and the screen shows only the VPN_CONNECTED
        // status.
        if (mikaConfiguration.vpn.blockConnections && VpnDetector.isVpnActive(vpnDetector.context)) {
            mutableAppState.update { it.copy(status = ApplicationStatus.VPN_CONNECTED) }
            return
        }
        // Installer detection runs only when the sideload message is active, and a debuggable
        // build never counts as sideloaded. An exception or unknown installer yields null, and
        // null matches neither store package, so it counts as sideloaded.
        val isSideloaded = if (mikaConfiguration.platforms.android.sideloadMessage.active) {
            val context = contextProvider.context
            if (!BuildConfigUtils.isDebuggable(context)) {
                val installer = runCatching {
                    if (Build.VERSION.SDK_INT >= 30) {
                        context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
                    } else {
                        context.packageManager.getInstallerPackageName(context.packageName)
                    }
                }.getOrNull()
                installer != "com.android.vending" && installer != "com.huawei.appmarket"
            } else {
                false
            }
        } else {
            false
        }
        val searchEnabled = mikaConfiguration.search.enabled
        val recommendationsEnabled = mikaConfiguration.search.recommendationsEnabled
        val minRequiredVersion = mikaConfiguration.minRequiredVersion.android
        val storeUrl = mikaConfiguration.storeUrls.android
        val sideloadDismissible = mikaConfiguration.platforms.android.sideloadMessage.dismissible
        val blockVpnConnections = mikaConfiguration.vpn.blockConnections
        val errorBarDisableAfter = mikaConfiguration.vpn.errorBarDisableAfter
        val minRequiredVersionTv = mikaConfiguration.minRequiredVersion.androidTV
        val storeUrlTv = mikaConfiguration.storeUrls.androidTV
        // first() suspends until the language flow emits. Only "en" gives LTR; every other value,
        // including an empty one, gives RTL.
        val language = userSettingsRepository.languageFlow.first()
        val layoutDirection = if (language == "en") LayoutDirection.LTR else LayoutDirection.RTL
        val isGeoBlocked = geoBlockUseCase.isGeoBlocked()

        val topNavigationRoutes = configuration.topNavigationRoutes
        // Menus whose mapped route is empty are dropped, so navigationItems can be shorter than
        // topNavigationRoutes.
        val navigationItems = topNavigationRoutes
            .map { menu -> navMenuToNavigationItemMapper.map(menu) }
            .filter { it.route.isNotEmpty() }
        // Status priority is ERROR, then GEOBLOCKED, then SIDELOADED, then ACTIVE. The emptiness
        // test is on the raw routes. If three routes all map to empty routes, the status is still
        // ACTIVE while navigationItems is empty.
        val status = when {
            topNavigationRoutes.isEmpty() -> ApplicationStatus.ERROR
            isGeoBlocked -> ApplicationStatus.GEOBLOCKED
            isSideloaded -> ApplicationStatus.SIDELOADED
            else -> ApplicationStatus.ACTIVE
        }
        // The starting item is the one whose page id equals startingPageLoggedInId. If none
        // matches, the first item is used, and if there are no items it is null.
        val startingItem = navigationItems.firstOrNull { it.page.id == configuration.startingPageLoggedInId }
            ?: navigationItems.firstOrNull()
        val subNavigationItems = configuration.subNavigationRoutes
            .map { route -> routeMapToSubNavigationItemMapper.map(route) }
            .filter { it.route.isNotEmpty() }

        // The string resources get the new dictionary before the new screen state is published.
        stringResourceProvider.updateDictionary(dictionary)

        // A logo beginning with "http" (which also covers https) is used as it is. Any other value
        // is joined to the resizer URL after trailing slashes are trimmed: a resizer ending in "/"
        // and the logo "logo.png" give the resizer without its slash, then "/logo.png". An empty
        // logo gives "".
        val headerLogoUrl = if (branding.headerLogo.isNotEmpty()) {
            val resizerUrl = mikaConfiguration.services.imageResizerServiceUrl.trimEnd('/')
            if (branding.headerLogo.startsWith("http")) branding.headerLogo else "$resizerUrl/${branding.headerLogo}"
        } else {
            ""
        }
        // The reducer is built once, outside update. MutableStateFlow.update may call its function
        // more than once when writes race, so the function must only derive the new state from the
        // old one.
        val reducer = ConfigurationStateReducer(
            configuration, navigationItems, subNavigationItems, errorBarDisableAfter, layoutDirection, dictionary,
            status, startingItem, searchEnabled, recommendationsEnabled, minRequiredVersion, storeUrl,
            sideloadDismissible, blockVpnConnections, minRequiredVersionTv, storeUrlTv, headerLogoUrl
        )
        mutableAppState.update { reducer.invoke(it) }
        // A failed subscription refresh is logged and swallowed, so hideLoading still runs.
        if (authState.value.isLoggedIn) {
            runCatchingWithLog { subscriptionUseCase.refreshSubscription() }
        }
        hideLoading()
    }

    // A timer value of 0 means no countdown is in progress, so the countdown restarts at 120. Any
    // other value resumes from where it stands, for example 45 stays 45. The countdown task runs
    // on ioDispatcher.
    fun startTelecomsTimer() {
        val timerValue = if (mutableTelecomsState.value.timerValue == 0) {
            120
        } else {
            mutableTelecomsState.value.timerValue
        }
        mutableTelecomsState.update { it.copy(timerValue = timerValue) }
        telecomsTimerJob?.cancel()
        telecomsTimerJob = viewModelScope.launch(ioDispatcher, block = TelecomsCountdownTask(this, null))
    }

    // The launched task is not tracked, so calls made close together can run concurrently.
    fun refreshSafeMode() {
        viewModelScope.launch(block = SafeModeRefreshTask(this, null))
    }

    // Resetting to 0 makes the next startTelecomsTimer begin again from 120.
    fun cancelTelecomsTimer() {
        telecomsTimerJob?.cancel()
        mutableTelecomsState.update {
            it.copy(
                timerValue = 0,
            )
        }
    }

    // Runs synchronously on the caller's thread. Most branches only update a state flow, log
    // analytics or launch a task, then return before that task finishes.
    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.LoadContent -> {
                contentJob?.cancel()
                contentJob = ioScope.launch(block = ContentLoadTask(this, event.value, event.extra, null))
            }

            is UiEvent.MediaClicked -> {
                // The checks run in this order. Safe mode blocks any asset that is not
                // family-safe, whatever the login state. Free content with no login leads to a
                // trailer or to login. Free content with a login plays through
                // FreeMediaPlaybackTask. Everything else goes to PremiumMediaPlaybackTask. For
                // example, a premium asset that is not family-safe, with safe mode on, only opens
                // the restriction dialog.
                val media = event.media
                val contentType = media.asset.premiumContentType
                mutableUiState.update { it.copy(contentProvider = contentProviderName(media.asset, contentType)) }
                if (safeModeState.value.activateSafeMode && !media.asset.isFamilySafe) {
                    mutableSafeModeState.update { it.copy(showRestrictionDialog = true) }
                } else if (contentType.isFree() && !authState.value.isLoggedIn) {
                    if (media is TrailerMedia) {
                        navigate(TrailerNavigation(media))
                    } else {
                        // The second argument is false for live events and true for other assets.
                        sendEffect(navigationEffects, UiEffect.NavigateToLogin(media.asset.id, !isLiveEvent(media.asset)))
                    }
                } else if (contentType.isFree() && authState.value.isLoggedIn) {
                    launchInViewModelScope(FreeMediaPlaybackTask(this, media, null))
                } else {
                    launchInViewModelScope(PremiumMediaPlaybackTask(this, contentType, media, null))
                }
            }

            is UiEvent.ScreenModeChanged -> mutableScreenMode.update { event.mode }

            UiEvent.RetryConnection -> viewModelScope.launch(block = RetryConnectionTask(this, null))

            is UiEvent.DismissLoginDialog -> mutableUiState.update {
                it.copy(showProceedToLoginDialog = false, backToContentDetails = false)
            }

            UiEvent.ResetIspActivation -> resetIspActivationState()

            is UiEvent.ActivateOsn -> {
                // The analytics event is logged right after the launch, before the activation
                // result is known.
                launchInViewModelScope(OsnActivationTask(this, event.isChecked, null))
                Analytics.tracker().logEvent(IspEventParams(this, 3))
            }

            is UiEvent.ActivateTod -> {
                launchInViewModelScope(TodActivationTask(this, event.isChecked, null))
                Analytics.tracker().logEvent(IspEventParams(this, 4))
            }

            // Closing the OSN flow only resets the sheet flags, error and external URL. A request
            // already launched by ActivateOsn keeps running.
            UiEvent.CloseOsnActivation -> {
                resetIspActivationState()
                Analytics.tracker().logEvent(IspEventParams(this, 5))
            }

            UiEvent.CancelTodActivation -> {
                resetIspActivationState()
                Analytics.tracker().logEvent("tod_sport_access_cancel")
                Analytics.tracker().logEvent(IspEventParams(this, 6))
            }

            is UiEvent.AppStarted -> {
                // The playback analytics plugin is initialized here with the application, and
                // AppDestroyed tears it down.
                NpawPluginProvider.initialize("YOUR_NPAW_ACCOUNT_CODE", event.application)
                refreshSafeMode()
                viewModelScope.launch(block = StartupTask(this, null))
                // The user type is "Anonymous" when logged out. Otherwise the prefix is followed
                // by the subscription status value, and a null status appends the text "null".
                val userType = if (authState.value.isLoggedIn) {
                    val status = mutableSubscription.value.status
                    "Sing In/ ${status?.value}"
                } else {
                    "Anonymous"
                }
                Analytics.tracker().logEvent(NamedEventParams(userType, this, 1))
            }

            is UiEvent.CheckAppVersion -> {
                // Each flag is true only when compareWith returns a positive value for the minimum
                // required version against the app version. A version string that fails to parse
                // is logged and gives false, so a malformed minimum never forces an update.
                val appInfo = event.appInfo
                mutableForceUpdateRequired.update {
                    runCatchingWithLog {
                        parseVersion(appState.value.minRequiredVersion).compareWith(parseVersion(appInfo.version)) > 0
                    }.getOrDefault(false)
                }
                mutableForceUpdateRequiredTv.update {
                    runCatchingWithLog {
                        parseVersion(appState.value.minRequiredVersionTv).compareWith(parseVersion(appInfo.version)) > 0
                    }.getOrDefault(false)
                }
            }

            is UiEvent.OpenContentProvider -> {
                val metadata = event.metadata
                // Branches on the enum's ordinal: 0 is handled with the OSN key and 1 with the TOD
                // key, and any other provider is ignored. Reordering the enum's constants changes
                // which branch runs.
                when (metadata.contentProviderType.ordinal) {
                    0 -> {
                        val externalUrl = metadata.externalUrl
                        val type = UserActivateContentType.OSN_KEY_USER_ACTIVATE_CONTENT
                        // An already-activated user gets no sheet, only the external URL and an
                        // immediate success effect. A user who has not activated sees the sheet
                        // and waits for activateOsnContent.
                        mutableIspActivationState.update {
                            it.copy(
                                showOsnContentBottomSheet = !userActivateContentUseCase.isUserActivateContent(type),
                                externalUrl = externalUrl
                            )
                        }
                        if (userActivateContentUseCase.isUserActivateContent(type)) {
                            sendEffect(ispActivationEffects, ISPActivationEffect.OnOsnActivationSuccess)
                        }
                    }

                    1 -> {
                        val externalUrl = metadata.externalUrl
                        val type = UserActivateContentType.TOD_KEY_USER_ACTIVATE_CONTENT
                        // Follows the same rule as the OSN branch, with the TOD key, sheet flag
                        // and success effect.
                        mutableIspActivationState.update {
                            it.copy(
                                showTodContentBottomSheet = !userActivateContentUseCase.isUserActivateContent(type),
                                externalUrl = externalUrl
                            )
                        }
                        if (userActivateContentUseCase.isUserActivateContent(type)) {
                            sendEffect(ispActivationEffects, ISPActivationEffect.OnTodActivationSuccess)
                        }
                    }

                    else -> Unit
                }
            }

            is UiEvent.ProceedToLogin -> {
                mutableUiState.update { it.copy(showProceedToLoginDialog = false) }
                // The asset id comes from the view state, so it is whatever was stored there
                // before the dialog was shown.
                sendEffect(navigationEffects, UiEffect.NavigateToLogin(viewState().value.assetId, true))
            }

            is UiEvent.ProceedToLoginWith -> {
                mutableUiState.update { it.copy(showProceedToLoginDialog = false) }
                sendEffect(navigationEffects, UiEffect.NavigateToLogin(event.assetId, event.flag))
            }

            is StartSubscriptionFlow -> sendEffect(navigationEffects, SubscriptionFlow(event.isVoucherFlow, viewState().value.assetId))

            is UiEvent.RestrictionChanged -> mutableUiState.update {
                it.copy(restrictionType = RestrictionType.valueFor(event.value))
            }

            UiEvent.ClearRestriction -> mutableUiState.update { it.copy(restrictionType = RestrictionType.None) }

            // Together with the next two branches, each sync launches its own task and is not
            // tracked, so repeated events can overlap.
            UiEvent.SyncUserState -> viewModelScope.launch(block = UserStateSyncTask(this, null))

            UiEvent.SyncProfile -> viewModelScope.launch(block = ProfileSyncTask(this, null))

            UiEvent.SyncAccount -> viewModelScope.launch(block = AccountSyncTask(this, null))

            UiEvent.FamilyModeEnabled -> Analytics.tracker().logEvent("turn_on_familymode")

            UiEvent.SupercellExitClicked -> {
                // Which exit event is logged depends on the eligibility set earlier by
                // fetchIspEligibility.
                if (mutableIspSubscriptionState.value.isEligibleIspPremium) {
                    Analytics.tracker().logEvent("supercell_exit_claim")
                } else {
                    Analytics.tracker().logEvent("supercell_exit_go_to_supercell_app")
                }
            }

            UiEvent.GoToSupercellApp -> Analytics.tracker().logEvent("supercell_go_to_supercell_app")

            UiEvent.CheckIspSubscription -> viewModelScope.launch(block = IspSubscriptionCheckTask(this, null))

            // Hiding the sheet also clears the error flag; the other subscription fields are kept.
            UiEvent.DismissIspSubscription -> mutableIspSubscriptionState.update {
                it.copy(showIspSubscriptionSheet = false, isError = false)
            }

            UiEvent.ClaimIspSubscription -> launchInViewModelScope(IspClaimTask(this, null))

            is UiEvent.TelecomPhoneChanged -> mutableTelecomsState.update {
                // The entered code is stored and any earlier error is cleared, so an error message
                // disappears as soon as the user edits.
                it.copy(otpCode = event.otpCode, hasError = false)
            }

            UiEvent.SubmitTelecomPhone -> launchInViewModelScope(TelecomPhoneSubmitTask(this, null))

            UiEvent.VerifyTelecomCode -> launchInViewModelScope(TelecomCodeVerifyTask(this, null))

            // The timer is stopped first and the flow goes back to ELIGIBILITY_OFFER with the code
            // cleared. The telecom name is captured before the update and passed to the restart
            // task.
            UiEvent.ChangeTelecomNumber -> {
                Analytics.tracker().logEvent(IspEventParams(this, 2))
                cancelTelecomsTimer()
                val telecomName = mutableTelecomsState.value.telecomName
                mutableTelecomsState.update {
                    it.copy(
                        showTelecomSheet = false,
                        currentStep = TelecomsActivationStep.ELIGIBILITY_OFFER,
                        otpCode = ""
                    )
                }
                viewModelScope.launch(ioDispatcher, block = TelecomRestartTask(this, telecomName, null))
            }

            // The name and step are read before the reset. A close before SUCCESS logs an abandon
            // event, and a close at SUCCESS launches the completion task. The sheet state then
            // goes back to ELIGIBILITY_OFFER in both cases.
            UiEvent.CloseTelecomActivation -> {
                val telecomName = mutableTelecomsState.value.telecomName
                if (mutableTelecomsState.value.currentStep != TelecomsActivationStep.SUCCESS) {
                    Analytics.tracker().logEvent(NamedEventParams(telecomName, this, 0))
                } else {
                    viewModelScope.launch(ioDispatcher, block = TelecomCompletionTask(this, telecomName, null))
                }
                cancelTelecomsTimer()
                mutableTelecomsState.update {
                    it.copy(
                        showTelecomSheet = false,
                        currentStep = TelecomsActivationStep.ELIGIBILITY_OFFER,
                        otpCode = "",
                        hasError = false,
                        isLoading = false
                    )
                }
            }

            UiEvent.ExitFamilyMode -> {
                viewModelScope.launch(block = FamilyModeExitTask(this, null))
                Analytics.tracker().logEvent("exit_familymode_popup")
            }

            UiEvent.ConfirmFamilyMode -> viewModelScope.launch(block = FamilyModeConfirmTask(this, null))

            // viewModelScope dispatches on the main thread immediately. The task therefore runs up
            // to its first suspension before the dialog state below is reset, and anything it
            // reads from mutableDialogState in that stretch is still the old dialog.
            UiEvent.DialogConfirmed -> {
                viewModelScope.launch(block = DialogConfirmTask(this, null))
                mutableDialogState.update { DialogState(false, Pair("", "")) }
            }

            is UiEvent.DialogAction -> {
                viewModelScope.launch(block = DialogActionTask(event, this, null))
                mutableDialogState.update { DialogState(false, Pair("", "")) }
            }

            UiEvent.DialogDismissed -> {
                viewModelScope.launch(block = DialogDismissTask(this, null))
                mutableDialogState.update { DialogState(false, Pair("", "")) }
            }

            // The visibility is read before hiding, so analytics is logged only when the sheet was
            // actually showing. The event logged depends on whether loading was in progress.
            UiEvent.CloseTodSheet -> {
                val wasTodSheetShown = mutableIspActivationState.value.showTodContentBottomSheet
                mutableIspActivationState.update { it.copy(showTodContentBottomSheet = false) }
                if (wasTodSheetShown) {
                    if (isLoading.value) {
                        Analytics.tracker().logEvent("tod_sport_loading_exit")
                    } else {
                        Analytics.tracker().logEvent(IspEventParams(this, 0))
                    }
                }
            }

            UiEvent.CloseOsnSheet -> mutableIspActivationState.update { it.copy(showOsnContentBottomSheet = false) }

            UiEvent.RefreshSafeMode -> refreshSafeMode()

            is UiEvent.DismissSafeModeRestriction -> mutableSafeModeState.update {
                it.copy(showRestrictionDialog = false)
            }

            UiEvent.SafeModeChecked -> {
                // The refresh runs only while safe mode is active; unchecking does nothing here.
                if (safeModeState.value.activateSafeMode) {
                    refreshSafeMode()
                }
            }

            is UiEvent.TrackScreen -> Analytics.tracker().logEvent(EventParamsBuilder(event, 24))

            is UiEvent.FullScreenChanged -> mutableFullScreen.update { event.isFullScreen }

            is WideContentNotice -> mutableWideContentNotice.value = event.show

            is UiEvent.OpenHome -> sendEffect(navigationEffects, UiEffect.NavigateHome(event.refresh, ""))

            UiEvent.RenewIsp -> {
                // The ISP's page opens, where the user renews; then whether the ISP renewed is checked.
                viewModelScope.launch { ActivateViaIspAction(this@MainViewModel)() }
                // This coroutine and the one above are launched independently, and neither waits
                // for the other.
                viewModelScope.launch(block = IspRenewTask(this, null))
                Analytics.tracker().logEvent("Renew_ISP_clicked")
            }

            UiEvent.GracePeriodAction -> {
                // The grace-period status is captured when the event arrives, so later changes to
                // the view state do not affect the launched task.
                val gracePeriodStatus = viewState().value.gracePeriodStatus
                viewModelScope.launch(block = GracePeriodTask(gracePeriodStatus, this, null))
            }

            UiEvent.SearchStarted -> Analytics.tracker().logEvent("search_started")

            is UiEvent.ContentProviderEvent -> viewModelScope.launch(block = ContentProviderEventTask(event, this, null))

            is UiEvent.StartWatchingLaLiga -> {
                launchInViewModelScope(LaLigaWatchTask(this, event.id, null))
                Analytics.tracker().logEvent("start_watching_liga_clicked")
            }

            is UiEvent.CloseLaLigaPopup -> {
                // mutableViewState returns mutableUiState, so this branch and the ones below that
                // use it write the same view state as the rest of onEvent.
                mutableViewState().update { it.copy(showConsentUserDialog = false) }
                if (event.declined) {
                    Analytics.tracker().logEvent("decline_liga_clicked")
                } else {
                    Analytics.tracker().logEvent("la liga_popup_closed_phase 3")
                }
            }

            UiEvent.OnboardingFinished -> {
                viewModelScope.launch(block = OnboardingCompleteTask(this, null))
                mutableViewState().update { it.copy(startWithOnboardingFlow = false) }
            }

            UiEvent.SplashFinished -> {
                // The onboarding check runs only for free content or a logged-out user, while the
                // splash task always runs. The two tasks are launched independently.
                if (isFree(premiumContentTypeState.value) || !authState.value.isLoggedIn) {
                    viewModelScope.launch(block = OnboardingCheckTask(this, null))
                }
                viewModelScope.launch(block = SplashCompleteTask(this, null))
            }

            is UiEvent.NavigationEvent -> viewModelScope.launch(block = NavigationEventTask(event, this, null))

            is UiEvent.ShowSubscriptionInfo -> mutableViewState().update {
                it.copy(showSubscriptionInfoModal = event.show)
            }

            is UiEvent.DeepLinkUser -> handleDeepLinkUser(event.userId)

            UiEvent.DismissSwitchUser -> {
                // The id is read before it is cleared so that analytics gets the rejected user.
                val deepLinkUserId = viewState().value.deepLinkUserId
                Analytics.tracker().logEvent(UserIdEventParams(deepLinkUserId, 18))
                mutableViewState().update { it.copy(showSwitchUserDialog = false, deepLinkUserId = "") }
            }

            UiEvent.ConfirmSwitchUser -> {
                // The id is kept here, unlike Dismiss, so the switch task can still read it from
                // the view state.
                val deepLinkUserId = viewState().value.deepLinkUserId
                Analytics.tracker().logEvent(UserIdEventParams(deepLinkUserId, 17))
                mutableUiState.update { it.copy(showSwitchUserDialog = false) }
                viewModelScope.launch(block = SwitchUserTask(this, null))
            }

            UiEvent.CheckDeepLinkUser -> checkDeepLinkUser()

            UiEvent.AppDestroyed -> NpawPluginProvider.destroy()

            is SubmitRating -> viewModelScope.launch { submitRating(event) }

            ClearSearchHistory -> viewModelScope.launch { contentRatingController.askLater() }

            UiEvent.Logout -> viewModelScope.launch { logout() }

            UiEvent.ResendTelecomCode -> launchInViewModelScope { ResendTelecomOtpJob(this@MainViewModel)() }

            UiEvent.RemindIspLater -> viewModelScope.launch { RemindIspOfferLater(this@MainViewModel)() }

            is OnLaligaPromotionEvent -> viewModelScope.launch { showLigaPopup(event) }

            is OnAutoPlay -> launchCompiled(HandleEventLambda(event, this, null))

            else -> Unit
        }
    }

    // These overrides connect the base class to this screen's state. mutableViewState and uiState
    // both return mutableUiState.
    override fun mutableViewState(): MutableStateFlow<AppViewState> = mutableUiState
    override val uiState: StateFlow<AppViewState> get() = mutableUiState
    // Sign-in and subscribe effects also start the main screen's subscription flow before they
    // reach the events collector.
    override val events: Flow<UiEffect> = navigationEffectFlow.onEach {
        if (it is LoginFlow || it is SubscriptionFlow) subscriptionStarts.emit(it)
    }
    // The cast throws ClassCastException for anything that is not a UiEffect.
    override fun sendEffect(effect: Any) = sendEffect(navigationEffects, effect as UiEffect)

    // An empty stored id does nothing. A stored id equal to the signed-in user's id is cleared and
    // the user goes home. A different id opens the switch-user dialog and keeps the id for Confirm
    // or Dismiss to read.
    fun checkDeepLinkUser() {
        val deepLinkUserId = viewState().value.deepLinkUserId
        if (deepLinkUserId.isNotEmpty()) {
            if (authState.value.userId == deepLinkUserId) {
                mutableUiState.update { it.copy(deepLinkUserId = "") }
                sendEffect(navigationEffects, UiEffect.NavigateHome(true, ""))
            } else {
                mutableUiState.update { it.copy(showSwitchUserDialog = true) }
                Analytics.tracker().logEvent(UserIdEventParams(deepLinkUserId, 15))
            }
        }
    }

    // There are three cases. A logged-in user with a different, non-empty id gets the switch
    // dialog. A logged-in user with the same id is sent home. A logged-out user with a non-empty
    // id has it stored and is sent to login, so checkDeepLinkUser can compare after sign-in. An
    // empty id while logged in with another user does nothing.
    fun handleDeepLinkUser(userId: String) {
        val currentUserId = authState.value.userId
        if (authState.value.isLoggedIn && userId.isNotEmpty() && currentUserId != userId) {
            mutableUiState.update { it.copy(showSwitchUserDialog = true, deepLinkUserId = userId) }
            Analytics.tracker().logEvent(UserIdEventParams(userId, 16))
        } else if (authState.value.isLoggedIn && currentUserId == userId) {
            mutableUiState.update { it.copy(deepLinkUserId = "") }
            sendEffect(navigationEffects, UiEffect.NavigateHome(true, ""))
        } else if (!authState.value.isLoggedIn && userId.isNotEmpty()) {
            mutableUiState.update { it.copy(deepLinkUserId = userId) }
            sendEffect(navigationEffects, UiEffect.NavigateToLogin("", false))
        }
    }

    // ELIGIBLE and NOT_ELIGIBLE both open the sheet unless a force update is pending. A null
    // redirection URL becomes "". Any other status is recorded as "CLAIMED" with the sheet hidden.
    // A failure hides the sheet and sets isError.
    suspend fun fetchIspEligibility(username: String, ispName: String) {
        val result = ispEligibilityUseCase.fetch(username, ispName)
        result.onSuccess { response ->
            when (response.status) {
                EligibilityStatus.ELIGIBLE -> {
                    val packageType = response.packageType
                    mutableIspSubscriptionState.update {
                        it.copy(
                            showIspSubscriptionSheet = !isForceUpdateRequired.value,
                            isEligibleIspPremium = true,
                            isError = false,
                            eligibilityStatus = "ELIGIBLE",
                            packageType = packageType
                        )
                    }
                    Analytics.tracker().logEvent("supercell_claim_now")
                }

                EligibilityStatus.NOT_ELIGIBLE -> {
                    val redirectionUrl = response.redirectionUrl ?: ""
                    mutableIspSubscriptionState.update {
                        it.copy(
                            showIspSubscriptionSheet = !isForceUpdateRequired.value,
                            isEligibleIspPremium = false,
                            isError = false,
                            eligibilityStatus = "NOT_ELIGIBLE",
                            redirectionUrl = redirectionUrl
                        )
                    }
                }

                else -> mutableIspSubscriptionState.update {
                    it.copy(
                        showIspSubscriptionSheet = false,
                        isEligibleIspPremium = false,
                        isError = false,
                        eligibilityStatus = "CLAIMED"
                    )
                }
            }
        }
        if (result.exceptionOrNull() != null) {
            mutableIspSubscriptionState.update { it.copy(showIspSubscriptionSheet = false, isError = true) }
        }
    }

    // A null ISP username leaves onSuccess with no state change and no eligibility check.
    // Eligibility is fetched before username and ispName are stored, so those fields hold old
    // values until it returns. A failure replaces the whole state with a fresh one, dropping any
    // earlier username.
    suspend fun fetchIspUserInfo(token: String, response: ISPResponse) {
        val result = ispUserInfoUseCase.fetch(response.getUserInfoUrl.toString(), token)
        result.onSuccess { userResponse ->
            val username = userResponse.ispData?.username ?: return@onSuccess
            fetchIspEligibility(username, response.name.toString())
            mutableIspSubscriptionState.update {
                it.copy(username = username, ispName = response.name.toString())
            }
        }
        if (result.exceptionOrNull() != null) {
            mutableIspSubscriptionState.update { IspSubscriptionState(showIspSubscriptionSheet = false, isError = true) }
        }
    }

    // isLoading is not touched here, so a loading flag set by the caller stays as it is.
    fun resetIspActivationState() {
        mutableIspActivationState.update {
            it.copy(
                showOsnContentBottomSheet = false,
                showTodContentBottomSheet = false,
                isError = false,
                externalUrl = null
            )
        }
    }

    // The startup sync reloads the configuration, whose pages follow the safe mode.
    fun launchStartupSync() {
        viewModelScope.launch(block = InitialSyncTask(this, null))
    }

    fun sendMediaEffect(effect: MediaEffect) = sendEffect(effect)

    // ioScope is cancelled before the base class cleanup, because viewModelScope does not cover it
    // and content loads would otherwise keep running.
    override fun onCleared() {
        ioScope.cancel()
        super.onCleared()
    }

    // The suspend functions as the compiled continuations call them: static, the view model first.
    companion object {
        @JvmStatic
        suspend fun activateOsnContent(viewModel: MainViewModel, isChecked: Boolean) = viewModel.activateOsnContent(isChecked)

        @JvmStatic
        suspend fun activateTodContent(viewModel: MainViewModel, isChecked: Boolean) = viewModel.activateTodContent(isChecked)

        @JvmStatic
        suspend fun applyAppConfiguration(
            viewModel: MainViewModel,
            configuration: ApplicationConfiguration,
            mikaConfiguration: MikaConfigurationResponse,
            dictionary: Map<String, String>,
            branding: Branding,
        ) = viewModel.applyAppConfiguration(configuration, mikaConfiguration, dictionary, branding)

        @JvmStatic
        suspend fun handleAutoLogin(viewModel: MainViewModel, response: ISPResponse) = viewModel.handleAutoLogin(response)

        @JvmStatic
        suspend fun refreshAuthAndTelecoms(viewModel: MainViewModel) = viewModel.refreshAuthAndTelecoms()

        @JvmStatic
        suspend fun refreshSafeModeAccess(viewModel: MainViewModel, isChecked: Boolean) = viewModel.refreshSafeModeAccess(isChecked)

        @JvmStatic
        suspend fun updateOnboardingState(viewModel: MainViewModel) = viewModel.updateOnboardingState()

        @JvmStatic
        suspend fun updateSafeModeFromRemote(viewModel: MainViewModel, isChecked: Boolean) = viewModel.updateSafeModeFromRemote(isChecked)
    }
}
