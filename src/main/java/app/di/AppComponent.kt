/*
 * Builds the application's dependency graph. Each binding is a Provider field that resolves
 * through a numeric id, and the create functions assemble the other objects anew from those
 * providers on every call. Most SwitchingProvider instances built here use kind 1, so their get
 * runs the matching id case, which reads fields of this component back; objects are therefore
 * assembled on demand rather than at construction. Values come out as Any and are cast at each
 * use, so every field must yield what its readers cast it to. The companion's static factories let
 * SwitchingProvider cases reach use cases that need a whole component.
 */
package app.di

import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.di.LocalModule_Companion_ProvideLocalAssetDaoFactory
import app1001.common.data.local.di.LocalModule_Companion_ProvideRecommendationDaoFactory
import app1001.common.data.local.mapper.LocalAssetMapper
import auth.SessionRepository
import domain.DataRepository
import config.ConfigRepository
import id.G_2
import id.w_2
import inject.ContextsKt
import repository.ContentRepository
import app.middleware.repository.MiddlewareRepository
import repository.StateCombiner
import session.UserCache
import session.UserStore
import source.MiddlewareDataSource
import state.StateHolder
import storage.AuthTokenManager
import app.config.PreferencesRepository
import app.content.download.DownloadStateHolder
import app.content.loader.ContentUseCases
import app.content.loader.MediaDetailRepository
import app.core.ResultScope
import app.middleware.repository.MikaRepository
import app1001.common.domain.model.device.DeviceInfo
import app1001.core.lifecycle.ApplicationObserver
import app1001.core.network.ConnectivityManager
import app1001.core.network.VpnDetector
import app1001.ui.navigation.NavMenuToNavigationItemMapper
import app1001.ui.navigation.RouteMapToSubNavigationItemMapper
import content.ContentLoader
import dagger.internal.Provider
import repository.DataRepositoryImpl
import resources.ResourceProvider
import source.AnalyticsLogger
import source.LocalUserAuthDataSource
import usecase.AssetUseCase
import usecase.ContentUseCase
import usecase.MiddlewareUseCase
import usecase.NetworkStateUseCase
import usecase.NetworkUseCase
import usecase.SessionUseCase
import usecase.UserUseCase
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * The only constructor input is context; its field a is read as the Android context wherever a
 * binding needs one, and everything else derives from it on request.
 */
class AppComponent(@JvmField val context: Ab.a_2) : GeneratedComponent,
    SingletonComponent,
    AppInjector {
    /**
     * Exposes the component under a second name; it is this same object, not a copy.
     */
    @JvmField val singletonComponent : AppComponent = this

    @JvmField val retainedComponent = ActivityRetainedComponent()

    /**
     * Class names of the view models that the view-model component builds.
     */
    fun viewModelKeys(): Set<String> = ViewModelComponent.keys.toSet()

    /**
     * Within this file, the four dispatcher providers are read only by createAuthTokenManager. It
     * casts each value to T1.h_2 and passes them in this declaration order after Se.T_2.c.
     */
    val dispatcherIo: Provider<Any> = ContextsKt.provider(
        this,
        1
    )

    val dispatcherDefault: Provider<Any> = ContextsKt.provider(
        this,
        2
    )

    val dispatcherMain: Provider<Any> = ContextsKt.provider(
        this,
        3
    )

    val dispatcherUnconfined: Provider<Any> = ContextsKt.provider(
        this,
        4
    )
    /**
     * Its value, cast to T1.h_2, backs every PreferencesRepository from createTokenStore, and also
     * the PreferencesReader and SettingsProvider chain in SwitchingProvider case 25.
     */
    val authRepositoryProvider: Provider<Any> = ContextsKt.provider(
        this,
        5
    )
    /**
     * These four form one chain. SwitchingProvider case 7 reads sessionStoreProvider as
     * SessionStore, case 6 reads remoteConfigProvider as RemoteConfigStore, and case 9 reads
     * userProvider as UserStore. createSessionRepository then reads userProvider and
     * userCacheProvider.
     */
    val sessionStoreProvider: Provider<Any> = ContextsKt.provider(
        this,
        8
    )
    val remoteConfigProvider: Provider<Any> = ContextsKt.provider(
        this,
        7
    )
    val userProvider: Provider<Any> = ContextsKt.provider(
        this,
        6
    )
    val userCacheProvider: Provider<Any> = ContextsKt.provider(
        this,
        9
    )
    /**
     * SwitchingProvider cases 11 and 24 read assetPagerProvider, localDataSourceProvider,
     * analyticsProvider and cacheProvider as AssetResponseMapper, SourceResponseMapper,
     * AnalyticsMapper and ResponseCache.
     */
    val assetPagerProvider: Provider<Any> = ContextsKt.provider(
        this,
        12
    )
    val localDataSourceProvider: Provider<Any> = ContextsKt.provider(
        this,
        13
    )
    val analyticsProvider: Provider<Any> = ContextsKt.provider(
        this,
        14
    )
    val cacheProvider: Provider<Any> = ContextsKt.provider(
        this,
        15
    )
    /**
     * Read as UserAuthDataSource in SwitchingProvider cases 10, 11, 24 and 25, and as
     * source.LocalUserAuthDataSource in case 25 and through eventTrackerProvider. Its value must
     * therefore pass both casts.
     */
    val authProvider: Provider<Any> = ContextsKt.provider(
        this,
        16
    )
    /**
     * Read as DeviceType by SwitchingProvider case 17, which decides the platform string from it.
     */
    val deviceTypeProvider: Provider<Any> = ContextsKt.provider(
        this,
        18
    )


    @JvmField val deviceInfoProvider: Provider<DeviceInfo> = ContextsKt.provider(
        this,
        17
    ).typed()

    // Both data source bindings below are served by this one provider (id 11).
    val switchingProvider: SwitchingProvider = SwitchingProvider(
        this,
        11,
        1
    )
    /**
     * Wraps the shared id-11 SwitchingProvider, whose case builds a MiddlewareApi. The downloader,
     * createWebViewConfig and SwitchingProvider case 10 cast this value to MiddlewareApi,
     * ProfileRepository and RemoteDataSource, so that one class has to satisfy all three casts.
     */
    val remoteDataSourceProvider: Provider<Any> = Cb.a_2.a(
        switchingProvider
    )
    /**
     * createLocalDataSource reads this twice per call, once for each DAO.
     */
    val databaseProvider: Provider<Any> = ContextsKt.provider(
        this,
        19
    )
    val assetMapperProvider: Provider<Any> = ContextsKt.provider(
        this,
        20
    )
    /**
     * Wraps the same SwitchingProvider object as remoteDataSourceProvider, so it also resolves
     * through case 11. createMiddlewareDataSourceHolder, createRemoteClient and SwitchingProvider
     * cases 10 and 25 read the value as MiddlewareDataSource.
     */
    val middlewareDataSourceProvider: Provider<Any> = Cb.a_2.a(
        switchingProvider
    )
    /**
     * Read as AnalyticsLogger by SwitchingProvider case 10, and exposed again below as
     * analyticsLoggerProvider.
     */
    val analyticsHelperProvider: Provider<Any> = ContextsKt.provider(
        this,
        21
    )
    /**
     * Backed by SwitchingProvider id 10, which builds DataRepositoryImpl. createSessionRepository,
     * the network use-case factories and case 25 read it as DataRepository, and
     * accountRepositoryProvider exposes it as DataRepositoryImpl.
     */
    val networkProvider: Provider<Any> = Cb.a_2.a(
        SwitchingProvider(
            this,
            10,
            1
        )
    )
    /**
     * The view-model graph reads this provider as contentLoaderProvider, typed ContentLoader.
     */
    val contextProvider: Provider<Any> = ContextsKt.provider(
        this,
        0
    )
    @JvmField val appStateProvider: Provider<ApplicationObserver> = ContextsKt.provider(
        this,
        33
    ).typed()

    /**
     * SwitchingProvider id 22 builds AppInfo from the app name resource and the package's version
     * name.
     */
    @JvmField val appInfoProvider: Provider<Any> = Cb.a_2.a(
        SwitchingProvider(
            this,
            22,
            1
        )
    )
    val fileStoreFactory: Provider<Any> = Cb.a_2.a(
        SwitchingProvider(
            this,
            23,
            1
        )
    )
    /**
     * Id 24 builds an AssetPagerUseCase around a MiddlewareApi made inside that case. That
     * instance is separate from the one behind remoteDataSourceProvider.
     */
    val assetPagerFactory: Provider<Any> = Cb.a_2.a(
        SwitchingProvider(
            this,
            24,
            1
        )
    )
    /**
     * Id 26 builds the scope that SwitchingProvider case 25 reads as Se.H_2 and passes to
     * ContentRepository.
     */
    val applicationScopeProvider: Provider<Any> = Cb.a_2.a(
        SwitchingProvider(
            this,
            26,
            1
        )
    )
    /**
     * Id 27 wraps a new AuthTokenManager in a ResourceProvider; mediaStoreProvider exposes it
     * typed.
     */
    val resourceProvider: Provider<Any> = Cb.a_2.a(
        SwitchingProvider(
            this,
            27,
            1
        )
    )
    val contentMapperProvider: Provider<Any> = Cb.a_2.a(
        SwitchingProvider(
            this,
            28,
            1
        )
    )
    /**
     * Id 25 builds the content repository. createAssetRepository, createUserRepository and
     * createMiddlewareRepository cast it to ContentRepository, while the content loaders and
     * containerRepository cast it to MikaRepository. The object that case 25 builds has to pass
     * both casts.
     */
    val contentRepositoryProvider: Provider<Any> = Cb.a_2.a(
        SwitchingProvider(
            this,
            25,
            1
        )
    )
    /**
     * Id 29 wraps the system connectivity service in a ConnectionStateProvider. Id 32 below makes
     * the same lookup and wraps it in NetworkConnectivity instead.
     */
    val connectivityManagerProvider: Provider<Any> = Cb.a_2.a(
        SwitchingProvider(
            this,
            29,
            1
        )
    )
    /**
     * Ids 30 and 31 build a ConnectivityMonitor and a NetworkStatusHolder that take no
     * dependencies.
     */
    val connectivityMonitorProvider: Provider<Any> = Cb.a_2.a(
        SwitchingProvider(
            this,
            30,
            1
        )
    )
    val networkStatusProvider: Provider<Any> = Cb.a_2.a(
        SwitchingProvider(
            this,
            31,
            1
        )
    )
    val networkConnectivityProvider: Provider<Any> = Cb.a_2.a(
        SwitchingProvider(
            this,
            32,
            1
        )
    )

    // The view-model graph's names for the bindings above, typed for ServiceProvider's constructor
    // calls; cases 34 to 37 are the bindings no case built before.
    @JvmField val accountRepositoryProvider: Provider<DataRepositoryImpl> = networkProvider.typed()
    /**
     * These typed names reuse the provider objects above rather than new ones. typed is an
     * unchecked cast, so a wrong type parameter fails only where a get result is used, with
     * ClassCastException.
     */
    @JvmField val apiClientProvider: Provider<ContentRepository> = contentRepositoryProvider.typed()
    @JvmField val eventTrackerProvider: Provider<LocalUserAuthDataSource> = authProvider.typed()
    @JvmField val contentLoaderProvider: Provider<ContentLoader> = contextProvider.typed()
    @JvmField val mediaStoreProvider: Provider<ResourceProvider> = resourceProvider.typed()
    @JvmField val analyticsLoggerProvider: Provider<AnalyticsLogger> = analyticsHelperProvider.typed()
    /**
     * In SwitchingProvider, ids 34 and 35 build the app's own ConnectivityManager and a
     * VpnDetector over the context.
     */
    @JvmField val scanSpecProvider: Provider<ConnectivityManager> = ContextsKt.provider(this, 34).typed()
    @JvmField val settingsStoreProvider: Provider<VpnDetector> = ContextsKt.provider(this, 35).typed()
    @JvmField val localCacheProvider: Provider<NavMenuToNavigationItemMapper> = ContextsKt.provider(this, 36).typed()
    @JvmField val localStoreProvider: Provider<RouteMapToSubNavigationItemMapper> = ContextsKt.provider(this, 37).typed()

    // The content graph of the home pages: the containers' loader reads the content repository
    // (case 25) through this provider, by the name the view-model factory gives it.
    @JvmField val middlewareRepositoryProvider: Provider<MikaRepository> = contentRepositoryProvider.typed()

    // The device's downloads, which the detail loaders merge into assets.
    private val downloadStateHolder by lazy { DownloadStateHolder() }

    /** The downloader, which keeps its records in the device's downloads. */
    val downloader by lazy {
        // Built on first access and then kept. It shares downloadStateHolder's downloads with
        // every MediaDetailRepository from this component, and it takes the token manager of the
        // id-11 MiddlewareApi rather than a new AuthTokenManager.
        app.download.Downloader(context.a, downloadStateHolder.downloads, createTokenStore(), (remoteDataSourceProvider.get() as app.account.MiddlewareApi).tokenManager)
    }

    /** The user's records on the device and the preferences, for the content loaders. */
    fun resultScope(): ResultScope = ResultScope(createLocalDataSource(), createTokenStore())

    /**
     * Each call builds a new repository with a fresh ResultScope, meaning a new
     * LocalDataSourceImpl and PreferencesRepository. It still receives the component's single
     * DownloadStateHolder, so download state stays shared.
     */
    fun mediaDetailRepository(): MediaDetailRepository =
        MediaDetailRepository(resultScope(), contentRepositoryProvider.get() as MikaRepository, downloadStateHolder)

    /** The episode look-ups (kind 3) over the content repository's catalogue client. */
    fun contentUseCases(): ContentUseCases =
        ContentUseCases(app.data.repository.ContentRepository((contentRepositoryProvider.get() as MikaRepository).remoteDataSource), 3)

    /**
     * Returns a new PreferencesRepository on each call; the store beneath it comes from
     * authRepositoryProvider.
     */
    fun preferencesRepository(): PreferencesRepository = createTokenStore()

    /**
     * Delegates to createSessionRepository, so each call builds a new SessionRepository.
     */
    fun drmManager(): SessionRepository = createSessionRepository()

    /** The content repository, which loads a page's containers. */
    fun pageResultScope(): MikaRepository = contentRepositoryProvider.get() as MikaRepository

    /**
     * Combines Se.T_2.c, a new AuthTokenManager and a new PreferencesRepository with the
     * UserStore, UserCache and DataRepository read from the providers. The last of these is case
     * 10's DataRepositoryImpl.
     */
    fun createSessionRepository()              : SessionRepository {
        val dispatcher = Se.T_2.c
        G_2.u(dispatcher)
        val tokenManager = createAuthTokenManager()
        val preferences = createTokenStore()
        val userStore = userProvider.get() as UserStore
        val userCache = userCacheProvider.get() as UserCache
        val dataRepository = networkProvider.get() as DataRepository
        return SessionRepository(
            dispatcher,
            tokenManager,
            preferences,
            userStore,
            userCache,
            dataRepository,
        )
    }

    /**
     * Fills a ConfigRepository field by field. first gets a new PreferencesRepository. second gets
     * the result of Ve.h0_2.j over that same instance's valuesFlow, flagsFlow and settingsFlow
     * plus a StateCombiner, so both fields rest on one store object.
     */
    fun createRecommendationRepository(): ConfigRepository {
        val n = createTokenStore()
        val repository = ConfigRepository()
        repository.first = n
        val combiner = StateCombiner(4, null)
        repository.second = Ve.h0_2.j(n.valuesFlow, n.flagsFlow, n.settingsFlow, combiner)
        return repository
    }

    /**
     * Each call returns a new AuthTokenManager. Callers such as createLocalDataSource and
     * SwitchingProvider case 25 therefore hold separate instances, each built from Se.T_2.c and
     * the four dispatcher values in a fixed order.
     */
    fun createAuthTokenManager()        : AuthTokenManager {
        val dispatcher = Se.T_2.c
        G_2.u(dispatcher)
        return AuthTokenManager(
            dispatcher,
            dispatcherIo.get() as T1.h_2,
            dispatcherDefault.get() as T1.h_2,
            dispatcherMain.get() as T1.h_2,
            dispatcherUnconfined.get() as T1.h_2,
        )
    }

    fun createAssetRepository()         : AssetUseCase {
        return AssetUseCase(
            contentRepositoryProvider.get() as ContentRepository,
            3
        )
    }

    /**
     * Builds UserUseCase from three fresh parts: a ConfigRepository pairing a new local data
     * source with the id-11 middleware data source, the content repository, and a new StateHolder
     * from createWebViewConfig.
     */
    fun createUserRepository() : UserUseCase {
        return UserUseCase(
            createMiddlewareDataSourceHolder(),
            contentRepositoryProvider.get() as ContentRepository,
            createWebViewConfig(),
            1
        )
    }

    /**
     * Here first holds a LocalDataSourceImpl and second a MiddlewareDataSource.
     * createRecommendationRepository uses the same two fields for a preferences store and a
     * combined flow, so readers must know which factory produced the object.
     */
    fun createMiddlewareDataSourceHolder()  : ConfigRepository {
        val localDataSource = createLocalDataSource()
        val middlewareDataSource = middlewareDataSourceProvider.get() as MiddlewareDataSource
        val repository = ConfigRepository()
        repository.first = localDataSource
        repository.second = middlewareDataSource
        return repository
    }

    /**
     * Both DAOs come from the value of databaseProvider, fetched once per DAO, and the data source
     * also gets a new AuthTokenManager. Every call therefore yields a new object, apart from
     * whatever the providers return.
     */
    fun createLocalDataSource()         : LocalDataSourceImpl {
        return LocalDataSourceImpl(
            LocalModule_Companion_ProvideLocalAssetDaoFactory.provideLocalAssetDao(
                databaseProvider.get() as LocalDatabase
            ),
            LocalModule_Companion_ProvideRecommendationDaoFactory.provideRecommendationDao(
                databaseProvider.get() as LocalDatabase
            ),
            assetMapperProvider.get() as LocalAssetMapper,
            createAuthTokenManager()
        )
    }

    /**
     * Builds an inner StateHolder whose state is Ve.b0_2 over Ve.h0_2.c(w_2.a). It then returns a
     * second StateHolder that wraps the inner one together with the id-11 MiddlewareApi, read as
     * ProfileRepository.
     */
    fun createWebViewConfig() : StateHolder {
        val appContext = context.a
        G_2.u(appContext)
        val holder = StateHolder()
        val stateFlow = Ve.h0_2.c(w_2.a)
        holder.state = Ve.b0_2(stateFlow)
        return StateHolder(holder, remoteDataSourceProvider.get() as app1001.domain.repository.ProfileRepository)
    }

    /**
     * Pairs the id-11 object, read as MiddlewareDataSource, with a new PreferencesRepository.
     * createLocalAssetRepository and SwitchingProvider case 10 both wrap this result in
     * MiddlewareUseCase with 1.
     */
    fun createRemoteClient()                : MiddlewareRepository {
        return MiddlewareRepository(
            middlewareDataSourceProvider.get() as MiddlewareDataSource,
            createTokenStore(),
        )
    }

    /**
     * Every call wraps authRepositoryProvider's value, cast to T1.h_2, in a new
     * PreferencesRepository. The many call sites here and in SwitchingProvider thus get distinct
     * wrappers over whatever that provider returns.
     */
    fun createTokenStore()                : PreferencesRepository {
        return PreferencesRepository(
            authRepositoryProvider.get() as T1.h_2
        )
    }

    /**
     * Static entry points that take the component as a parameter, so SwitchingProvider cases can
     * call them with the component they hold. createAuthRepository backs case 0's ContentLoader.
     */
    companion object {
        /** The content repository, which holds the containers' rail size. */
        @JvmStatic
        fun containerRepository(impl: AppComponent): MikaRepository = impl.contentRepositoryProvider.get() as MikaRepository

        /** The same provider, read as the type its binding builds. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> Provider<Any>.typed(): Provider<T> = this as Provider<T>

        @JvmStatic
        fun createAuthRepository(impl: AppComponent): SessionUseCase {
            return SessionUseCase(
                impl.createSessionRepository()
            )
        }

        /**
         * Builds the same MiddlewareUseCase(createRemoteClient(), 1) that SwitchingProvider case
         * 10 builds inline for DataRepositoryImpl.
         */
        @JvmStatic
        fun createLocalAssetRepository(impl: AppComponent): MiddlewareUseCase {
            return MiddlewareUseCase(
                impl.createRemoteClient(),
                1
            )
        }

        @JvmStatic
        fun createMiddlewareRepository(impl: AppComponent): ContentUseCase {
            return ContentUseCase(
                impl.contentRepositoryProvider.get() as ContentRepository,
                1
            )
        }

        /**
         * This NetworkUseCase and the two NetworkStateUseCase factories below all read
         * networkProvider's DataRepositoryImpl. The two monitors differ only in the constant they
         * pass, 7 versus 10.
         */
        @JvmStatic
        fun createNetworkRepository(impl: AppComponent): NetworkUseCase {
            return NetworkUseCase(
                impl.networkProvider.get() as DataRepository,
                2
            )
        }

        @JvmStatic
        fun createNetworkMonitor(impl: AppComponent): NetworkStateUseCase {
            return NetworkStateUseCase(
                impl.networkProvider.get() as DataRepository,
                7
            )
        }

        @JvmStatic
        fun createConnectivityMonitor(impl: AppComponent): NetworkStateUseCase {
            return NetworkStateUseCase(
                impl.networkProvider.get() as DataRepository,
                10
            )
        }

    }
}
