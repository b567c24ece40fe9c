/*
 * Implements the remote, middleware, subscription, ISP, account, profile, safe-mode, telecom and
 * consent contracts in one class over a single middleware HTTP client. Each API wrapper is built
 * lazily on first use from that one client, so all of them share its setup and the token store it
 * was given. Many calls wrap their request in runCatchingWithLog, which turns a thrown error into
 * a failed Result. Calls that change the session store new credentials or clear the user's data
 * only after the backend call has returned. Several properties expose the same objects under other
 * names.
 */
package app.account

import androidx.datastore.preferences.core.edit
import app.config.PreferencesRepository
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.isp.IspUserResponse
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionStatus
import app1001.common.service.login.model.SubscriptionResponse
import app1001.common.service.login.model.AuthLogoutError
import app1001.data.account.AccountRepository
import app1001.data.preferences.SafeModeDataSource
import app1001.domain.repository.IspRepository
import app1001.domain.repository.ProfileRepository
import app1001.domain.repository.TelecomRepository
import app1001.domain.repository.ConsentRepository
import app1001.common.domain.model.consent.ConsentUserResponse
import app1001.common.domain.model.telecoms.TelecomVerifyOtpResponse
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app1001.domain.repository.SubscriptionRepository
import kotlinx.coroutines.coroutineScope
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.device.DeviceInfo
import cache.ResponseCache
import config.ConfigStore
import kotlinx.coroutines.CoroutineDispatcher
import mapper.AnalyticsMapper
import mapper.AssetResponseMapper
import mapper.SourceResponseMapper
import network.AccountApi
import network.AuthApi
import network.ConfigService
import network.IspApi
import network.SessionApi
import network.middlewareHttpClient
import source.LocalUserAuthDataSource
import source.MiddlewareDataSource
import source.RemoteDataSource
import source.UserAuthDataSource
import app1001.common.domain.model.continueWatching.ContinueWatchingBody
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.SubscriptionLatestItem
import app1001.common.domain.model.subscription.SubscriptionLatestResponse
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import storage.AuthTokenManager

/**
 * The middleware API client; it serves both as the remote and as the middleware data source.
 * Tokens, credentials and the testing environment live in the user-auth data source.
 */
class MiddlewareApi(
    val dispatcher: CoroutineDispatcher,
    val assetMapper: AssetResponseMapper,
    val sourceMapper: SourceResponseMapper,
    val analyticsMapper: AnalyticsMapper,
    val appConfig: AuthTokenManager,
    val cache: ResponseCache,
    val preferences: PreferencesRepository,
    val userAuthDataSource: UserAuthDataSource,
    val configStore: ConfigStore,
    val deviceInfo: DeviceInfo,
) : RemoteDataSource, MiddlewareDataSource, SubscriptionRepository, IspRepository, AccountRepository, ProfileRepository,
    SafeModeDataSource, TelecomRepository, ConsentRepository {
    /**
     * The user-auth data source is cast to its local type on every read. Any other implementation
     * fails with ClassCastException at first use, and the lazy client and wrappers all reach the
     * token store through here.
     */
    val tokenManager: LocalUserAuthDataSource get() = userAuthDataSource as LocalUserAuthDataSource

    // The names other callers read the same objects by.
    val state: LocalUserAuthDataSource get() = tokenManager
    val resetToken: LocalUserAuthDataSource get() = tokenManager
    val configRepository: AuthTokenManager get() = appConfig
    val callContext: CoroutineDispatcher get() = dispatcher

    /** The signed-in user; the id is empty when nobody is. */
    class User(val id: String)

    /**
     * A new User is built on each read from the stored credentials, so it follows the latest
     * setUserCredentials call; account returns the same value.
     */
    val currentUser: User get() = User(tokenManager.getUserCredentials().userId)
    val account: User get() = currentUser

    /**
     * The client is created on first use of any wrapper, not at construction, so the token-store
     * cast first runs when a request is made; every wrapper below shares this one client.
     */
    private val client by lazy { middlewareHttpClient(tokenManager) }
    /**
     * AuthApi and IspApi are also handed the token store, and the config service gets the
     * preferences; the others get the client alone.
     */
    private val authApi by lazy { AuthApi(client, tokenManager) }
    private val accountApi by lazy { AccountApi(client) }
    private val sessionApi by lazy { SessionApi(client) }
    private val service by lazy { ConfigService(client, preferences) }
    private val ispApi by lazy { IspApi(client, tokenManager) }
    private val ratingApi by lazy { network.RatingApi(client) }

    /**
     * These accessors hand out the same lazy instances, so outside callers share the one client
     * and its token store.
     */
    fun authApi(): AuthApi = authApi

    fun api(): AccountApi = accountApi

    fun sessionApi(): SessionApi = sessionApi

    fun ratingApi(): network.RatingApi = ratingApi

    /**
     * The consent wrapper is built on the same client, only when consent is first called.
     */
    private val consentApi by lazy { app.consent.ConsentApi(client) }

    /**
     * Only the consented flag of the API's answer reaches the ConsentUserResponse.
     */
    override suspend fun consent(consentCode: String): Result<ConsentUserResponse> =
        runCatchingWithLog { ConsentUserResponse(consentApi.consent(consentCode).consented) }

    fun service(): ConfigService = service

    // The user's subscriptions, latest first; the packages of all the active ones (a mask of package
    // bits, 0 for none) go to the user's settings.
    override suspend fun loadSubscriptions(): Result<SubscriptionResponse> = coroutineScope {
        // The mask is an OR of package codes. Active subscriptions with codes 1 and 4, plus an
        // expired one with code 2, give 1 or 4 = 5; with no active ones the mask is 0. It is
        // written only when the load succeeds, so a failed load leaves the stored value.
        loadSubscriptionRunner(this@MiddlewareApi).onSuccess { response ->
            val packageType = response.subscriptions.filter { it.status == SubscriptionStatus.ACTIVE }.fold(0) { mask, it -> mask or it.packageCode }
            // edit suspends until the write is committed, so the Result is returned only after the
            // mask is stored.
            preferences.dataStore.edit { it[PreferencesRepository.SUBSCRIPTION_TYPE_KEY] = packageType }
        }
    }

    // The latest subscription, once the packages are stored.
    override suspend fun refreshSubscription(): Result<Subscription> =
        loadSubscriptions().map { it.subscriptions.firstOrNull() ?: Subscription() }

    /**
     * Any error from the API call comes back as a failed Result rather than a throw.
     */
    override suspend fun fetchActiveSubscription(): Result<SubscriptionResponse> = runCatchingWithLog { accountApi.loadSubscription() }

    override suspend fun fetchLatestSubscriptions(): Result<SubscriptionLatestResponse> = runCatchingWithLog {
        // The !! on the subscriptions array, and on each item's isExpired, makes a missing key
        // throw, and runCatchingWithLog turns that into a failed Result. The other fields are
        // optional and come out null when absent.
        val items = accountApi.loadLatestSubscriptions()["subscriptions"]!!.jsonArray.map { it.jsonObject }
        SubscriptionLatestResponse(items.map { item ->
            fun text(key: String) = item[key]?.jsonPrimitive?.contentOrNull
            // The arguments are positional: isExpired, id and eligibilityCode, then expiryDate,
            // paymentMethod and ispName as text.
            SubscriptionLatestItem(
                item["isExpired"]!!.jsonPrimitive.boolean, item["id"]?.jsonPrimitive?.int, item["eligibilityCode"]?.jsonPrimitive?.int,
                text("expiryDate"), text("paymentMethod"), text("ispName"),
            )
        })
    }

    /**
     * The token request runs in its own coroutine scope and returns the runner's Result unchanged.
     */
    override suspend fun fetchAutoLoginToken(url: String): Result<String> = coroutineScope { requestAuthTokenRunner(url, this@MiddlewareApi) }

    override suspend fun detectIsp(): Result<ISPResponse> = runCatchingWithLog { ispApi.detect() }

    override suspend fun fetchUserInfo(url: String, token: String): Result<IspUserResponse> = runCatchingWithLog { ispApi.userInfo(url, token) }

    /**
     * Eligibility is checked for the username and ISP name as given; an error comes back as a
     * failed Result.
     */
    override suspend fun checkEligibility(username: String, ispName: String): Result<IspUserResponse> =
        runCatchingWithLog { ispApi.eligibility(username, ispName) }

    // A refused claim fails with the backend's message.
    override suspend fun claim(username: String, ispName: String): Result<Boolean> =
        StringPairCoroutine(this, username, ispName)().mapCatching { check(it.status == "ok") { it.message.orEmpty() }; true }

    // The signed-in user's session: new tokens, then the user's credentials again.
    override suspend fun refreshAccount(): Result<Unit> = runCatchingWithLog {
        // The refresh runs before the credentials load. If it throws, the load is skipped and the
        // stored credentials are left unchanged.
        authApi.refresh()
        tokenManager.setUserCredentials(authApi.loadCredentials())
    }

    /**
     * Registration gets the device info passed in, not the one this class was constructed with.
     */
    override suspend fun registerDevice(deviceInfo: DeviceInfo): Result<Unit> = DeviceRegistrationCoroutine(this, deviceInfo)()

    override suspend fun loadCredentials(): Result<UserCredentials> = runCatchingWithLog {
        // The credentials are stored only after a successful load, and the loaded value is also
        // the Result's value.
        authApi.loadCredentials().also { tokenManager.setUserCredentials(it) }
    }

    override suspend fun loadAccount(identifier: String, forceRefresh: Boolean): Result<Unit> = runCatchingWithLog {
        // Stored user id a with identifier b triggers a load, and if the backend still answers a,
        // the check fails with Signed in as another user and nothing is stored. A matching id
        // without forceRefresh makes no request.
        if (forceRefresh || tokenManager.getUserCredentials().userId != identifier) {
            val credentials = authApi.loadCredentials()
            check(credentials.userId == identifier) { "Signed in as another user" }
            tokenManager.setUserCredentials(credentials)
        }
    }

    override suspend fun resendOtp(phoneNumber: String, isTelecom: Boolean): Result<Unit> = runCatchingWithLog {
        // isTelecom sends the code through the ISP's telecom endpoint instead of the auth one.
        if (isTelecom) ispApi.sendTelecomOtp(phoneNumber) else authApi.sendOtp(phoneNumber)
    }

    /**
     * The grace-period decision is left to the token store for the given name; this call is not
     * wrapped and makes no request.
     */
    override suspend fun shouldShowGracePeriodAlert(name: String): Boolean = tokenManager.shouldShowGracePeriodAlert(name)

    // The session ends on the backend first; only then are the tokens and the user's data cleared.
    override suspend fun logout(): Result<Unit> = runCatchingWithLog {
        // A ResponseException from the backend logout is rethrown as the AuthLogoutError for its
        // status, and any throw skips the clear below, so the user's data stays when the backend
        // refuses.
        try {
            authApi.logout()
        } catch (e: ResponseException) {
            throw AuthLogoutError.getError(e.response.status)
        }
        // Reached only when the backend logout returned normally.
        tokenManager.clearUserData()
    }

    // The account goes on the backend first; then the tokens and the user's data are cleared.
    override suspend fun deleteAccount(): Result<Unit> = runCatchingWithLog {
        // If the backend delete throws, the tokens and the user's data are kept.
        authApi.deleteAccount()
        tokenManager.clearUserData()
    }

    // The signed-in user's profile (phone and emails) as the backend has it; nothing to sync when
    // signed out.
    override suspend fun syncProfile(): Result<Unit> = runCatchingWithLog {
        // When signed out nothing is requested and the Result is still a success.
        if (tokenManager.isLoggedIn()) tokenManager.setUserCredentials(authApi.loadCredentials())
    }

    // The signed-in user's family (safe) mode on the backend.
    override suspend fun getSafeMode(): Boolean = accountApi.safeMode().enabled

    /**
     * Neither safe-mode call is wrapped in runCatchingWithLog, so a failed request throws to the
     * caller.
     */
    override suspend fun setSafeMode(enabled: Boolean) = accountApi.setSafeMode(enabled)

    // TOD's sport content is part of the user's packages: the backend says whether it serves the user.
    override suspend fun activateTod(): Result<Boolean> = checkStatus("tod")

    // OSN's content comes with the user's ISP subscription; the ISP activates it.
    override suspend fun activateOsn(): Result<Boolean> = runCatchingWithLog { IspActivationCheckCoroutine(this, "osn")() }

    // Whether the ISP renewed the user's subscription.
    override suspend fun renew(): Result<Boolean> = checkStatus("isp-renewal")

    /**
     * The same ISP endpoint as resendOtp with isTelecom set.
     */
    override suspend fun sendTelecomOtp(phoneNumber: String): Result<Unit> = runCatchingWithLog { ispApi.sendTelecomOtp(phoneNumber) }

    /**
     * The phone number and the typed code go to the ISP's verify endpoint; its answer is the
     * Result's value.
     */
    override suspend fun verifyOtp(phoneNumber: String, otpCode: String): Result<TelecomVerifyOtpResponse> =
        runCatchingWithLog { ispApi.verifyTelecomOtp(phoneNumber, otpCode) }

    // Redeems a voucher code: its package is activated for the signed-in user; a refused code fails
    // with the backend's error code as the message.
    suspend fun redeemVoucher(code: String): Result<Unit> = runCatching {
        // This call uses runCatching rather than the logging variant, so a failure here is
        // returned without the log.
        try {
            client.post("svod/vouchers/redeem") { setBody(buildJsonObject { put("code", code) }) }
        } catch (e: ResponseException) {
            // The refused code's body is read as text with surrounding double quotes trimmed. A
            // JSON string body of "expired" becomes the message expired.
            throw IllegalStateException(e.response.bodyAsText().trim('"'))
        }
    }

    /**
     * Only the video id and the progress, as a string, are sent; duration is not part of the body.
     */
    override suspend fun updateContinueWatching(progress: Int, duration: Int, videoId: String): Result<Unit> =
        runCatchingWithLog { service.continueWatching(ContinueWatchingBody(videoId, progress.toString())) }

    // Not on the jobs' paths yet; their calls are not written.
    override suspend fun getUserProfile(): Result<Any> = notYet("getUserProfile")

    override suspend fun getAccountSettings(): Result<Any> = notYet("getAccountSettings")

    override suspend fun getAssetDetails(symbol: String): Result<Any> = notYet("getAssetDetails")

    override suspend fun getAssetPrice(symbol: String, currency: String): Result<Any> = notYet("getAssetPrice")

    override suspend fun fetchWatchlist(page: String): Result<Any> = notYet("fetchWatchlist")

    override suspend fun getPortfolio(): Result<Any> = notYet("getPortfolio")

    override suspend fun getAssetHistory(symbol: String): Result<Any> = notYet("getAssetHistory")

    override suspend fun getAssetSummary(symbol: String): Result<Any> = notYet("getAssetSummary")

    override suspend fun getTransactions(symbol: String, currency: String): Result<Any> = notYet("getTransactions")

    override suspend fun getPriceHistory(symbol: String, interval: String): Result<Any> = notYet("getPriceHistory")

    override suspend fun getMarketStatus(): Result<Any> = notYet("getMarketStatus")

    override suspend fun getNews(symbol: String): Result<Any> = notYet("getNews")

    /**
     * Activation runs in its own coroutine scope and returns the runner's Result as it comes.
     */
    override suspend fun activateSubscription(request: ActivateSubscriptionRequest): Result<Any> =
        coroutineScope { activateSubscriptionRunner(this@MiddlewareApi, request) }

    override suspend fun getPaymentMethods(country: String, packageCode: String): Result<Any> = notYet("getPaymentMethods")

    override suspend fun getChannel(channelId: String): Result<Any> = notYet("getChannel")

    override suspend fun getVideoDetail(videoId: String): Result<Any> = notYet("getVideoDetail")

    /**
     * Throws UnsupportedOperationException naming the method. The callers above are not inside
     * runCatching, so the exception reaches their caller instead of a failed Result.
     */
    private fun notYet(name: String): Nothing = throw UnsupportedOperationException("MiddlewareApi.$name is not written yet")
}
