package app.main.actions

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.account.MiddlewareApi
import app.account.SessionRestoreAction
import app.account.fetchIspRedirectionRunner
import app.config.PreferencesElement
import app.config.PreferencesRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import android.content.Context
import app.util.DateFormats
import app.util.parseLocalDateTime
import app1001.core.connection.NetworkStatus
import app1001.core.network.ConnectivityManager
import app1001.data.preferences.PreferencesRepositoryImpl
import app1001.domain.usecase.SubscriptionUseCase
import analytics.EventBuilder as AnalyticsEventBuilder
import java.time.temporal.ChronoUnit
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Media
import app1001.common.domain.model.account.UserActivateContentType
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.isp.ISPActivationState
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.canPlay
import app1001.common.domain.model.telecoms.TelecomsActivationState
import app1001.common.domain.model.telecoms.TelecomsActivationStep
import app1001.data.account.AccountRepository
import app1001.domain.usecase.ContentRatingController
import app1001.domain.usecase.IspUseCase
import app1001.domain.usecase.TelecomActivationUseCase
import app1001.analytics.Analytics
import app1001.analytics.LocalAnalyticsDataSourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import logout.LogoutState
import repository.DataRepositoryImpl
import source.LocalUserAuthDataSource
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import kotlin.coroutines.Continuation

// The main view model's members and states under the names its action files use, joined to what
// holds them.

/**
 * The user's session and partner offers, at the start and after a sign-in: the stored session is
 * restored (from the sign-in provider when the device has no tokens); then a signed-in user's
 * family mode, subscription (with its grace period) and telecom offer load.
 */
suspend fun MainViewModel.refreshAuthAndTelecoms() {
    SessionRestoreAction(middlewareApi)()
    if (!userDataRepository.isLoggedIn()) return
    refreshSafeModeAccess(safeModeState.value.activateSafeMode)
    checkIspGracePeriod(LocalDateTime.now())
    activeSubscriptionLoader()
    telecomEligibilityCheck()
}

typealias AnalyticsRegistry = app.json.AnalyticsRegistry

internal const val TAG = "MainViewModel"

// The telecom activation: the telecom texts its code to the user's phone, and sends it again.
val MainViewModel.telecomsRepository: IspUseCase get() = telecomUseCase

suspend fun IspUseCase.sendOtp(phoneNumber: String): Result<Unit> = sendTelecomOtp(phoneNumber)

val MainViewModel.telecomsOtpResender: AccountRepository get() = accountRepository

val MainViewModel.telecomsOtpVerifier: TelecomActivationUseCase get() = telecomActivationUseCase

/** The store of the signed-in user's tokens and credentials. */
class AccountDataSourceHolder(val source: LocalUserAuthDataSource)

val MainViewModel.accountDataSourceHolder: AccountDataSourceHolder get() = AccountDataSourceHolder(userDataRepository)

/** The same store as a state: its value reads the credentials stored at that moment. */
class AccountSource(source: LocalUserAuthDataSource) {
    val data: StateFlow<LocalUserAuthDataSource> = MutableStateFlow(source)
}

val MainViewModel.accountSource: AccountSource get() = AccountSource(userDataRepository)

/**
 * The telecom sheet's state under the names the telecom jobs set: the offer is enabled (the sheet
 * shows) for a telecom with its icons and the number's last digits; the step, the OTP request or
 * check in progress, the error and the resend countdown (the timer, also the count the request
 * starts) are the sheet's. A status message has no place on the sheet, which shows its error.
 */
fun TelecomsActivationState.copy(
    isEnabled: Boolean = showTelecomSheet,
    step: TelecomsActivationStep = currentStep,
    currentOtpState: TelecomsActivationStep = step,
    telecom: String = telecomName,
    icons: List<String?> = iconUrls,
    mobileNumber: String = phoneNumberLastDigits,
    isError: Boolean = hasError,
    isVerifying: Boolean = isLoading,
    completeTelecomsOtpRequestInProgress: Boolean = isVerifying,
    remainingOtpAttempts: Int = timerValue,
    resendCountdown: Int = remainingOtpAttempts,
    @Suppress("UNUSED_PARAMETER") statusMessage: String = "",
): TelecomsActivationState = copy(
    showTelecomSheet = isEnabled,
    currentStep = currentOtpState,
    telecomName = telecom,
    iconUrls = icons.filterNotNull(),
    phoneNumberLastDigits = mobileNumber,
    hasError = isError,
    isLoading = completeTelecomsOtpRequestInProgress,
    timerValue = resendCountdown,
)

/** The family mode under the names of its popup's actions: active is the user's switch. */
fun SafeModeActivationState.copy(
    isFamilyModeActive: Boolean = activateSafeMode,
    showFamilyModePopup: Boolean = showSafeModeDialog,
): SafeModeActivationState = copy(activateSafeMode = isFamilyModeActive, showSafeModeDialog = showFamilyModePopup)

/** The middleware client the view model's repositories are. */
val MainViewModel.middlewareApi: MiddlewareApi
    get() = (accountRepository as DataRepositoryImpl).remoteDataSource as MiddlewareApi

// The ISP partner: the user's ISP, its page, and the content it bundles.
val MainViewModel.ispLoader: IspUseCase get() = ispUserInfoUseCase

suspend fun IspUseCase.load() = detectIsp()

class IspActivationUseCase(private val api: MiddlewareApi) {
    /** The ISP's page, where its subscriber renews or upgrades the plan that pays the package. */
    suspend fun checkReady(ispName: String): Result<String> = coroutineScope { fetchIspRedirectionRunner(ispName, api) }
}

val MainViewModel.ispActivationUseCase: IspActivationUseCase get() = IspActivationUseCase(middlewareApi)

fun ISPActivationState.copy(isActivationPending: Boolean = isLoading, isActivated: Boolean = this.isActivated, isDeactivated: Boolean = this.isDeactivated) =
    copy(isLoading = isActivationPending, isActivated = isActivated, isDeactivated = isDeactivated)

/**
 * The user takes the ISP's bundled content (OSN) off the content they activated: once cleared, its
 * sheet opens again at the next tap.
 */
suspend fun MainViewModel.clearOsnContentActivation(shouldClear: Boolean) {
    if (shouldClear) {
        userDataRepository.setUserActivateContent(UserActivateContentType.OSN_KEY_USER_ACTIVATE_CONTENT, false)
    }
    ispActivationState.update { it.copy(isLoading = false, isDeactivated = shouldClear, showOsnContentBottomSheet = false) }
}

fun IspSubscriptionState.copy(isIspPopupVisible: Boolean = showIspSubscriptionSheet, isRemindLater: Boolean = this.isRemindLater) =
    copy(showIspSubscriptionSheet = isIspPopupVisible, isRemindLater = isRemindLater)

// The grace period of the user's ISP subscription.
class LatestSubscriptionsLoader(private val api: MiddlewareApi) {
    suspend fun load() = api.fetchLatestSubscriptions()
}

val MainViewModel.latestSubscriptionsLoader: LatestSubscriptionsLoader get() = LatestSubscriptionsLoader(middlewareApi)

/** The flags that hide the grace period alerts the user dismissed. */
val MainViewModel.gracePeriodFlags: LocalUserAuthDataSource get() = userDataRepository

object OriginsDateTimeFormat {
    val SelectedFormatter: DateTimeFormatter = DateFormats.displayDateFormatter
}

/** An ISO date-time with offset, in the device's zone. */
fun String.toZonedDateTime(): ZonedDateTime = ZonedDateTime.parse(this).withZoneSameInstant(ZoneId.systemDefault())

fun String.toLocalDateTime(): LocalDateTime = toZonedDateTime().toLocalDateTime()

/**
 * The main screen's state under the names the grace period and access actions set: the ISP
 * subscription's name and expiry, and the sheet's status (which an access check clears). The
 * expired alert that checkIspGracePeriod works out from the expiry alone has no place here: the
 * sheet's status is GracePeriodCheck's, which knows the grace period's days (an expired one too).
 */
@Suppress("UNUSED_PARAMETER")
fun MainActivityState.copy(
    ispName: String = this.ispName,
    expiryTime: String = expiredTime,
    gracePeriodAlert: GracePeriodStatus? = null,
    showExpiredGracePeriodAlert: GracePeriodStatus? = gracePeriodStatus,
    isUserEntitled: Boolean = this.isUserEntitled,
) = copy(ispName = ispName, expiredTime = expiryTime, gracePeriodStatus = showExpiredGracePeriodAlert, isUserEntitled = isUserEntitled)

/** Whether the La Liga promotion shows. */
fun MainActivityState.withLaligaPromotion(show: Boolean) = copy(showLaligaPromotionDialog = show)

/** The media waiting for the user's consent. */
val MainActivityState.mediaForConsent: Media? get() = tempMediaForConsent

// The user's access to a content item.
data class ContentAccess(val isEntitled: Boolean)

/** What a resource flow passes on: it loads, then each value or the error that ended it. */
sealed interface ExpansionBaseItem<out T, out E>

class ExpansionSuccess<out T>(val offset: T) : ExpansionBaseItem<T, Nothing>

class ExpansionError(val offset: Throwable) : ExpansionBaseItem<Nothing, Nothing>

data object Loading : ExpansionBaseItem<Nothing, Nothing>

// The states a manual cancel, a reload and a resource's own events and states pass on.
data object ErrorOnManuallyCancelEnabled : ExpansionBaseItem<Nothing, Nothing>

data object ContentAccessReload : ExpansionBaseItem<Nothing, Nothing>

data object ResourceEvent : ExpansionBaseItem<Nothing, Nothing>

data object ResourceState : ExpansionBaseItem<Nothing, Nothing>

interface FlowCollectorWithOffset<T, E> : FlowCollector<ExpansionBaseItem<T, E?>>

/** The flow as a resource: loading first, then each value, or the error that ended it. */
fun <T> Flow<T>.safe(): Flow<ExpansionBaseItem<T, Unit?>> =
    map<T, ExpansionBaseItem<T, Unit?>> { ExpansionSuccess(it) }.onStart { emit(Loading) }.catch { emit(ExpansionError(it)) }

class ContentAccessRepository(private val viewModel: MainViewModel) {
    /** The user's access to the asset, again whenever the user's packages change. */
    fun observe(assetId: String): Flow<ContentAccess> = flow {
        val asset = viewModel.searchUseCase.getAsset(assetId).getOrThrow()
        emitAll(viewModel.premiumContentTypeState.map { ContentAccess(it.canPlay(asset.premiumContentType)) })
    }
}

val MainViewModel.contentRepository: ContentAccessRepository get() = ContentAccessRepository(this)

/** Collects the user's access to the auto-played asset (HandleEventLambda starts it). */
class CollectContentAccess(
    private val viewModel: MainViewModel,
    private val assetId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectContentAccess(assetId)
}

// The play request of the media waiting for consent.
class ContentUseCases(private val viewModel: MainViewModel) {
    /** Whether the media's asset loads again (it is still there to play). */
    suspend fun loadById(mediaId: String): Result<Boolean> = viewModel.searchUseCase.getAsset(mediaId).map { it.id == mediaId }
}

val MainViewModel.contentUseCases: ContentUseCases get() = ContentUseCases(this)

/** An effect the view model hands to the screens as if it were an event of theirs. */
fun MainViewModel.onEvent(effect: UiEffect) = sendEffect(effect)


// The user's account: its data, the content the start loads, and the switch to another user.
class ContentLoader(private val viewModel: MainViewModel) {
    suspend fun load() = viewModel.refreshApplicationData()
}

val MainViewModel.contentLoader: ContentLoader get() = ContentLoader(this)

/** The signed-in user's continue watching, as last loaded; the channel keeps the latest list. */
class UserRepository(private val api: MiddlewareApi) {
    val channel = MutableSharedFlow<List<Any>>(replay = 1)

    suspend fun load() = app.account.ContinueWatchingLoader(api).load().onSuccess { channel.emit(it) }
}

private val userRepositories = WeakHashMap<MainViewModel, UserRepository>()

val MainViewModel.userRepository: UserRepository
    get() = synchronized(userRepositories) { userRepositories.getOrPut(this) { UserRepository(middlewareApi) } }

val MainViewModel.authRepository: AccountRepository get() = accountRepository

suspend fun AccountRepository.submit() = logout()

/** The log out's progress, under the names of the switch to another user. */
val MainViewModel.loginUiState: MutableStateFlow<LogoutState> get() = loadingState

fun LogoutState.copy(isLoading: Boolean = startLoading, isDone: Boolean = stopLoading) = copy(startLoading = isLoading, stopLoading = isDone)

val MainViewModel.loginRoute: Channel<UiEffect> get() = navigationEffects

fun MainViewModel.navigateTo(route: Channel<UiEffect>, effect: UiEffect) = sendEffect(route, effect)

/**
 * What plays the current media: its source fetches the content token the stream of an asset needs
 * ahead of the player, whatever part of it (from start to end, in seconds) plays next.
 */
class ContentPreloader(private val api: MiddlewareApi) {
    suspend fun preload(assetId: String, @Suppress("UNUSED_PARAMETER") start: Int, @Suppress("UNUSED_PARAMETER") end: Int) =
        runCatching { api.authApi().prefetchToken(assetId) }
}

class ContentSourceHolder(val source: ContentPreloader)

val MainViewModel.contentSource: ContentSourceHolder get() = ContentSourceHolder(ContentPreloader(middlewareApi))

class AuthStateHolder(val authState: StateFlow<AuthState>)

val MainViewModel.authStateHolder: AuthStateHolder get() = AuthStateHolder(authState)

/** The signed-in user's profile, whose value is the user's id (empty when anonymous). */
class UserProfile(val profile: State<String>)

val MainViewModel.profileState: StateFlow<UserProfile> get() = MutableStateFlow(UserProfile(mutableStateOf(authState.value.userId)))

/** The rating prompt for the user. */
suspend fun ContentRatingController.sync(userId: String) = refreshRating(userId)

// The launch: the analytics events the device keeps until the start sends them.
/** The first launch's event, once: the logger lets it through only the first time. */
val LocalAnalyticsDataSourceHelper.events: Flow<AppLaunchEvent>
    get() = flow {
        var first = false
        logAppLaunchIfFirst { first = true }
        if (first) emit(AppLaunchEvent.APP_LAUNCH_FIRST_TIME)
    }

fun MainViewModel.onAnalyticsEvent(event: AppLaunchEvent) = event()

fun Analytics.Tracker.register(event: EventBuilder.() -> Unit) = logEvent(event)

/** The preferences' own dispatcher: their writes run there, with the preferences in reach. */
val PreferencesRepository.dispatcher: CoroutineContext get() = Dispatchers.IO + PreferencesElement(this)

/** The signed-in user's credentials as the device stores them. */
val LocalUserAuthDataSource.userCredentials get() = getUserCredentials()

/** Starts a suspend lambda of compiled form (a SuspendLambda) in the view model's scope. */
@Suppress("UNCHECKED_CAST")
fun MainViewModel.launchCompiled(lambda: Any) =
    viewModelScope.launch(block = lambda as suspend CoroutineScope.() -> Unit)

// The La Liga promotion's seen flag is written on the preferences' own dispatcher.
class PreferenceSource(val repository: PreferencesRepository)

class PreferenceHolder(val source: PreferenceSource)

val MainViewModel.preferenceHolder: PreferenceHolder get() = PreferenceHolder(PreferenceSource(userSettingsRepository))

// The grace period check's names.
/** The user's subscription, as the start loaded it. */
val MainViewModel.subscriptionState get() = mutableSubscription

/** Reloads the subscription; its data source keeps which alerts the user hid. */
class GracePeriodLoader(private val useCase: SubscriptionUseCase, val dataSource: LocalUserAuthDataSource) {
    suspend fun refresh() = useCase.refreshSubscription()
}

val MainViewModel.gracePeriodLoader: GracePeriodLoader
    get() = GracePeriodLoader(gracePeriodUseCase, (subscriptionStatusUseCase.repository as PreferencesRepositoryImpl).dataSource)

/** The subscription's end. */
val app1001.common.domain.model.subscription.Subscription.endDate: String get() = validUntil

/** An ISO date-time in the device's zone; null when empty or not a date. */
fun String.parseDate(): LocalDateTime? = runCatching { parseLocalDateTime(this) }.getOrNull()

/** Whole days from this time to [other]. */
fun LocalDateTime.daysBetween(other: LocalDateTime): Int = ChronoUnit.DAYS.between(this, other).toInt()

fun LocalDateTime.isBetween(start: LocalDateTime, end: LocalDateTime): Boolean = isAfter(start) && isBefore(end)

// The play request's stores and channels, under the names the access check calls them by.
// The user's subscriptions, loaded again before the check; the packages they grant are stored.
val MainViewModel.subscriptionLoader: SubscriptionUseCase get() = paymentUseCase

/** The user's access level: the packages of the user's subscriptions, 0 for none. */
class AccessLevelHolder(val level: StateFlow<Int>)

// Read from the settings when asked, so it holds what the last load wrote.
val MainViewModel.accessLevelHolder: AccessLevelHolder
    get() = AccessLevelHolder(MutableStateFlow(userSettingsRepository.currentPremiumContentType()))

val MainViewModel.eventChannel: Channel<UiEffect> get() = navigationEffects

suspend fun MainViewModel.emitTo(channel: Channel<UiEffect>, effect: UiEffect) = channel.send(effect)

val ConnectivityManager.state: Context get() = context

fun ConnectivityManager.checkState(context: Context): NetworkStatus = currentStatus(context)

typealias ConnectionDisconnected = NetworkStatus.Disconnected

// The view model's analytics events, as MainViewModel builds them.
/**
 * A partner (ISP, OSN, TOD, telecom) action's event, chosen by kind: 2 the telecom number change;
 * the others are the view model's event builder's (trackingEventBuilder).
 */
class IspEventParams(
    private val viewModel: MainViewModel,
    private val kind: Int,
) : (AnalyticsEventBuilder) -> Unit {
    override fun invoke(builder: AnalyticsEventBuilder) {
        if (kind == 2) {
            builder.name = "telco_change_number_clicked"
            builder.put("telco_name", viewModel.telecomsState.value.telecomName)
            builder.put("User_ID", viewModel.authState.value.userId)
            return
        }
        val event = when (kind) {
            0 -> AnalyticsEvents.TOD_SPORT_ACCESS_EXITED
            3 -> AnalyticsEvents.OSN_ACCESS_STARTED
            4 -> AnalyticsEvents.TOD_SPORT_ACCESS_STARTED
            5 -> AnalyticsEvents.OSN_ACCESS_CANCELLED
            6 -> AnalyticsEvents.TOD_SPORT_ACCESS_CANCELLED
            else -> return
        }
        viewModel.trackingEventBuilder(event)(builder)
    }
}

/** The telecom activation closed before its end (kind 0, name the telecom) or the app launched (kind 1, name the user's status). */
class NamedEventParams(
    private val name: String,
    private val viewModel: MainViewModel,
    private val kind: Int,
) : (AnalyticsEventBuilder) -> Unit {
    override fun invoke(builder: AnalyticsEventBuilder) {
        val event = if (kind == 0) AnalyticsEvents.TELCO_REGISTERED_EXIT else AnalyticsEvents.APP_LAUNCH
        viewModel.trackAnalyticsEvent(event, name)(builder)
    }
}

/** Logs an event that a merged lambda builds (it takes the builder as Any?). */
fun Analytics.Tracker.logEvent(event: (Any?) -> Any?) = track(event)

/** The device's network as DispatchingCollector kind 2 follows it. */
typealias ConnectionState = NetworkStatus
typealias ConnectionConnected = NetworkStatus.Connected

/** The main activity's state as the screen collectors read it. */
typealias MainUiState = MainActivityState
