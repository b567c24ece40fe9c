package app.content.loader

import app.assets.AssetsResult
import app1001.common.domain.model.Asset
import app1001.data.account.AccountRepository
import app1001.domain.repository.AccessRepository
import app1001.domain.repository.ConfigurationRepository
import app1001.domain.repository.ConsentRepository
import app1001.domain.repository.IspRepository
import app1001.domain.repository.ProfileRepository
import app1001.domain.repository.SearchRepository
import app1001.domain.repository.SubscriptionRepository
import app1001.domain.repository.TelecomRepository
import app1001.domain.usecase.AccessCheckUseCase
import app1001.domain.usecase.ConfigurationUseCase
import app1001.domain.usecase.IspUseCase
import app1001.domain.usecase.LaLigaUseCase
import app1001.domain.usecase.PreferencesUseCase
import app1001.domain.usecase.ProfileUseCase
import app1001.domain.usecase.SearchUseCase
import app1001.domain.usecase.SubscriptionUseCase
import app1001.domain.usecase.TelecomActivationUseCase
import app1001.domain.usecase.UserPreferenceUseCase
import auth.SessionRepository
import config.ConfigRepository
import domain.DataRepository
import app.middleware.repository.MiddlewareRepository
import repository.ContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import state.StateHolder

// The view-model graph's merged use-case classes: one class per repository, kind picks the use.
// Each is the use case MainViewModel types it as and delegates to the repository the graph gives it.

/** Over the user data repository: the safe mode, auth state and activation flags. */
class AccountAction(repository: DataRepository, val kind: Int) : UserPreferenceUseCase(repository)

/** Over the user data repository: the user's preferences (kind 0 the custom environment). */
class AccountQuery(repository: DataRepository, val kind: Int) : PreferencesUseCase(repository) {
    // Kind 1 deletes the signed-in user's account.
    override suspend fun dispatch(): Result<Unit> = if (kind == 1) (repository as AccountRepository).deleteAccount() else super.dispatch()
}

/** The telecom OTP verification, over the user data repository's remote data source. */
class AccountObserver(val dataRepository: DataRepository) :
    TelecomActivationUseCase(repositoryOf<TelecomRepository>((dataRepository as repository.DataRepositoryImpl).remoteDataSource))

/** The geo-block and family-mode checks over the content repository. */
class ApiAction(val contentRepository: ContentRepository, val kind: Int) : AccessCheckUseCase(repositoryOf<AccessRepository>(contentRepository))

/** Catalogue look-ups over the content repository. */
class ApiQuery(val contentRepository: ContentRepository, val kind: Int) : SearchUseCase(repositoryOf<SearchRepository>(contentRepository)) {
    /** A page of the search results from [offset], or the failure that stopped it. */
    fun search(query: String, offset: Int, locale: String): Flow<Result<AssetsResult<Asset>>> =
        contentRepository.search(query, offset, locale).map { Result.success(it) }.catch { emit(Result.failure(it)) }
}

/** Subscription calls over the middleware repository's data source. */
class RemoteQuery(val client: MiddlewareRepository, val kind: Int) :
    SubscriptionUseCase(repositoryOf<SubscriptionRepository>(client.middlewareDataSource)), FetchSubscriptionUseCase {
    override suspend fun invoke() = client.fetchActiveSubscription()
}

/**
 * ISP and telecom calls over the middleware repository's data source. Kinds 0, 7, 4, 2 and 5 are
 * MainViewModel's OSN activation, user info, renewal, eligibility and telecom; the other kinds
 * (1, 3, 6) serve other view models and use the default operation.
 */
class RemoteAction(val client: MiddlewareRepository, val kind: Int) : IspUseCase(
    repositoryOf<IspRepository>(client.middlewareDataSource),
    when (kind) {
        7 -> Operation.USER_INFO
        4 -> Operation.RENEW
        2 -> Operation.ELIGIBILITY
        5 -> Operation.TELECOM
        else -> Operation.ACTIVATE_OSN
    },
), FetchLatestSubscriptionUseCase {
    // The latest subscription is the first of the user's subscriptions.
    override suspend fun dispatch() = client.fetchActiveSubscription().map { it.subscriptions.firstOrNull() }
}

/** The profile sync, through the repository the web-view configuration holder carries. */
class ConfigQuery(val webViewConfig: StateHolder) : ProfileUseCase(webViewConfig.profile ?: repositoryOf<ProfileRepository>(webViewConfig))

/** The configuration, Mika configuration and dictionary fetches, over the session repository. */
class SessionQuery(val sessionRepository: SessionRepository) :
    ConfigurationUseCase(repositoryOf<ConfigurationRepository>(sessionRepository)), GetConfigurationUseCase {
    override val configFlow get() = sessionRepository.tokenManager.mikaAppConfig
}

/**
 * The partner consent, over the pair's middleware data source (createMiddlewareDataSourceHolder); the
 * preferences pair that createRecommendationRepository builds has none.
 */
class RecommendationQuery(val configRepository: ConfigRepository) :
    LaLigaUseCase(configRepository.second as? ConsentRepository ?: repositoryOf<ConsentRepository>(configRepository))

/** The player's combined call over the data sources, the content repository and the web-view configuration. */
class CombinedAction(val dataSources: ConfigRepository, val contentRepository: ContentRepository, val webViewConfig: StateHolder, val kind: Int)
