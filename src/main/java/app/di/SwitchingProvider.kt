/*
 * Builds the objects of the component's graph on request. get branches first on kind, then on id:
 * kind 0 returns a factory bound to this provider, and any other kind constructs the binding
 * numbered id. Binding cases reach their dependencies by reading the component's provider fields
 * or calling its create functions, so one get can set off a chain of further gets. For example,
 * case 9 needs userProvider's UserStore, and case 6, which builds a UserStore, needs
 * remoteConfigProvider. Nothing is stored here; each get runs its case again.
 */
package app.di

import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import app.account.MiddlewareApi
import app1001.common.data.local.datasource.LocalAnalyticsDataSourceHelperImpl
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.data.local.di.LocalModule_Companion_ProvideLocalDatabaseFactory
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.domain.model.device.AppInfo
import app1001.core.lifecycle.ApplicationObserver
import app1001.core.network.VpnDetector
import app1001.ui.navigation.NavMenuToNavigationItemMapper
import app1001.ui.navigation.RouteMapToSubNavigationItemMapper
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.device.DeviceType
import cache.ResponseCache
import config.ConfigStore
import connectivity.ConnectionStateProvider
import connectivity.NetworkConnectivity
import content.ContentLoader
import app.mapping.ContentMapper
import domain.DataRepository
import files.FileStore
import id.G_2
import java.util.UUID
import mapper.AnalyticsMapper
import mapper.AssetResponseMapper
import mapper.SourceResponseMapper
import middleware.MiddlewareClient
import monitor.ConnectivityMonitor
import monitor.NetworkStatusHolder
import repository.ContentRepository
import repository.DataRepositoryImpl
import resources.ResourceProvider
import serializer.FallbackSerializer
import serializer.PrimarySerializer
import serializer.SecondarySerializer
import serializer.TertiarySerializer
import session.RemoteConfigStore
import session.SessionStore
import session.UserCache
import session.UserStore
import settings.SettingsProvider
import source.AnalyticsLogger
import source.MiddlewareDataSource
import source.RemoteDataSource
import source.UserAuthDataSource
import storage.PreferencesReader
import store.FallbackDefaults
import store.PrimaryDefaults
import store.SecondaryDefaults
import store.SharedDefaults
import store.StoreFileProducer
import tv.app1001.android.R
import usecase.AssetPagerUseCase
import usecase.MiddlewareUseCase
import app.ui.actions.ActionAdapter
import dagger.internal.Provider

// Builds the binding with the given id; kind 0 selects the factories bound to this
// provider, any other kind the bindings of the component.
class SwitchingProvider(
    val component : AppComponent,
    val id        : Int,
    val kind      : Int,
) : Provider<Any> {

    /**
     * AppComponent constructs every instance with kind 1. For example,
     * SwitchingProvider(component, 24, 1).get() takes the else branch and returns an
     * AssetPagerUseCase. The kind-0 factories receive this provider, so they keep the id and
     * component that selected them. An id with no case throws AssertionError only when get is
     * called, not at construction.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> when (id) {
                0 -> EntryFactory(
                    this
                )

                1 -> BindingFactory(
                    this
                )

                2 -> ComponentFactory(
                    this
                )

                3 -> DependencyFactory(
                    this
                )

                4 -> EntryPointFactory(
                    this
                )

                5 -> FeatureFactory(
                    this
                )

                // Unlike the other kind-0 cases, id 6 ignores this provider and returns a new
                // ConfigStore(25). Binding cases 11, 24 and 25 build ConfigStore(26) instead.
                6 -> ConfigStore(25)

                7 -> GraphFactory(
                    this
                )

                else -> throw AssertionError(id)
            }

            else -> when (id) {
                // Goes through AppComponent.createAuthRepository, so each call builds a new
                // SessionUseCase over a new SessionRepository, which in turn reads case 10's
                // DataRepositoryImpl.
                0 -> ContentLoader(
                    AppComponent.createAuthRepository(component)
                )

                // Cases 1 to 4 follow one recipe. T1.i_2.a receives a serializer, its defaults
                // wrapped by U1.a_2 with 0, a scope made from Se.T_2.c plus Se.J_2.f(), and a
                // StoreFileProducer. Only the serializer, the defaults and the producer's number
                // change between these cases.
                1 -> {
                    val context = component.context.a
                    G_2.u(context)
                    val dispatcher = Se.T_2.c
                    G_2.u(dispatcher)
                    T1.i_2.a(
                        PrimarySerializer.INSTANCE,
                        U1.a_2(0, PrimaryDefaults.INSTANCE),
                        Se.J_2.c(dispatcher.plus(Se.J_2.f())),
                        StoreFileProducer(context, 1),
                    )
                }

                2 -> {
                    val context = component.context.a
                    G_2.u(context)
                    val dispatcher = Se.T_2.c
                    G_2.u(dispatcher)
                    T1.i_2.a(
                        SecondarySerializer.INSTANCE,
                        U1.a_2(0, SecondaryDefaults.INSTANCE),
                        Se.J_2.c(dispatcher.plus(Se.J_2.f())),
                        StoreFileProducer(context, 2),
                    )
                }

                3 -> {
                    val context = component.context.a
                    G_2.u(context)
                    val dispatcher = Se.T_2.c
                    G_2.u(dispatcher)
                    T1.i_2.a(
                        TertiarySerializer.INSTANCE,
                        U1.a_2(0, SharedDefaults.TERTIARY),
                        Se.J_2.c(dispatcher.plus(Se.J_2.f())),
                        StoreFileProducer(context, 3),
                    )
                }

                // The producer number does not follow the id. Across cases 1 to 5 the numbers are
                // 1, 2, 3, 0 and 4, all distinct, with case 4 passing 0.
                4 -> {
                    val context = component.context.a
                    G_2.u(context)
                    val dispatcher = Se.T_2.c
                    G_2.u(dispatcher)
                    T1.i_2.a(
                        FallbackSerializer.INSTANCE,
                        U1.a_2(0, FallbackDefaults.INSTANCE),
                        Se.J_2.c(dispatcher.plus(Se.J_2.f())),
                        StoreFileProducer(context, 0),
                    )
                }

                // Case 5 assembles its store step by step instead of through T1.i_2.a. The
                // migration from V1.c_2 is listed and passed to T1.d_2 to form initTasks. T1.H_2
                // then takes the wrapped producer, X1.j_2.a, initTasks, the U1.a_2 handler and the
                // scope, and X1.d_2 wraps the result.
                5 -> {
                    val context = component.context.a
                    G_2.u(context)
                    val dispatcher = Se.T_2.c
                    G_2.u(dispatcher)
                    val corruptionHandler = U1.a_2(0, SharedDefaults.PREFERENCES)
                    val keys = W1.k_2.a
                    val migrationCheck = W1.j_2(keys, null)
                    val migration = O9.E_2(3, 2, null)
                    // V1.c_2 receives the context, V1.d_2.a, the W1.j_2 check built over W1.k_2.a,
                    // and O9.E_2(3, 2, null). A0.d_2.E puts the result into the list named
                    // migrations.
                    val migrations = A0.d_2.E(V1.c_2(context, V1.d_2.a, migrationCheck, migration))
                    val scope = Se.J_2.c(dispatcher.plus(Se.J_2.f()))
                    val fileProducer = StoreFileProducer(context, 4)
                    val serializer = X1.j_2.a
                    // T1.H_2 receives the producer numbered 4 only through this ActionAdapter with
                    // 5, never the bare StoreFileProducer.
                    val checkedFileProducer = ActionAdapter(fileProducer, 5)
                    val initTasks = A0.d_2.E(T1.d_2(migrations, null))
                    val store = T1.H_2(checkedFileProducer, serializer, initTasks, corruptionHandler, scope)
                    X1.d_2(store)
                }

                // Cases 6, 7 and 9 take their dependencies from the component's fields rather than
                // calling each other's cases. The chain from UserCache to UserStore to
                // RemoteConfigStore to SessionStore therefore resolves through userProvider,
                // remoteConfigProvider and sessionStoreProvider.
                6 -> UserStore(
                    component.remoteConfigProvider.get() as RemoteConfigStore
                )

                7 -> RemoteConfigStore(
                    component.sessionStoreProvider.get() as SessionStore
                )

                // SessionStore takes no arguments, which ends that chain.
                8 -> SessionStore()

                9 -> UserCache(
                    component.userProvider.get() as UserStore
                )

                // The remote and middleware data sources both come from providers over the id-11
                // SwitchingProvider, so both resolve through case 11. The local data source, the
                // preferences and the MiddlewareUseCase are built new by the component for this
                // call.
                10 -> {
                    val remoteDataSource = component.remoteDataSourceProvider.get() as RemoteDataSource
                    val userAuthDataSource = component.authProvider.get() as UserAuthDataSource
                    val localDataSource = component.createLocalDataSource()
                    val middlewareDataSource = component.middlewareDataSourceProvider.get() as MiddlewareDataSource
                    val preferences = component.createTokenStore()
                    val middlewareUseCase = MiddlewareUseCase(component.createRemoteClient(), 1)
                    val analyticsLogger = component.analyticsHelperProvider.get() as AnalyticsLogger
                    val context = component.context.a
                    G_2.u(context)
                    DataRepositoryImpl(
                        remoteDataSource,
                        userAuthDataSource,
                        localDataSource,
                        middlewareDataSource,
                        preferences,
                        middlewareUseCase,
                        analyticsLogger,
                        context,
                    )
                }

                // Builds the MiddlewareApi served by remoteDataSourceProvider and
                // middlewareDataSourceProvider. Case 24 repeats this argument list, so a change to
                // MiddlewareApi's constructor has to be made in both places.
                11 -> {
                    val dispatcher = Se.T_2.c
                    G_2.u(dispatcher)
                    val assetMapper = component.assetPagerProvider.get() as AssetResponseMapper
                    val sourceMapper = component.localDataSourceProvider.get() as SourceResponseMapper
                    val analyticsMapper = component.analyticsProvider.get() as AnalyticsMapper
                    val tokenManager = component.createAuthTokenManager()
                    val cache = component.cacheProvider.get() as ResponseCache
                    val preferences = component.createTokenStore()
                    val userAuthDataSource = component.authProvider.get() as UserAuthDataSource
                    component.createTokenStore()
                    val configStore = ConfigStore(26)
                    val deviceInfo = component.deviceInfoProvider.get() as DeviceInfo
                    MiddlewareApi(
                        dispatcher,
                        assetMapper,
                        sourceMapper,
                        analyticsMapper,
                        tokenManager,
                        cache,
                        preferences,
                        userAuthDataSource,
                        configStore,
                        deviceInfo,
                    )
                }

                // Cases 12 to 15 build mappers and a cache that take no dependencies. Cases 11 and
                // 24 expect these types from assetPagerProvider, localDataSourceProvider,
                // analyticsProvider and cacheProvider.
                12 -> AssetResponseMapper()

                13 -> SourceResponseMapper()

                14 -> AnalyticsMapper()

                15 -> ResponseCache()

                // Gets its own new PreferencesRepository from createTokenStore alongside the
                // context.
                16 -> {
                    val context = component.context.a
                    G_2.u(context)
                    LocalUserAuthDataSourceImpl(context, component.createTokenStore())
                }

                // The device type is read first because the platform string depends on it:
                // DeviceType.Tv gives "androidtv", and any other value gives "android".
                17 -> {
                    val context = component.context.a
                    G_2.u(context)
                    val type = component.deviceTypeProvider.get() as DeviceType
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    val release = Build.VERSION.RELEASE
                    val sdk = Build.VERSION.SDK_INT.toString()
                    val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
                    // deviceId is the name-based version-3 UUID of android_id's UTF-8 bytes, so
                    // the same android_id always gives the same deviceId. secureId keeps the raw
                    // value from a second lookup. android_id must be non-null here, because
                    // toByteArray is called on it directly.
                    val deviceId = UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
                    val secureId = Settings.Secure.getString(context.contentResolver, "android_id")
                    val platform = when (type) {
                        DeviceType.Tv -> "androidtv"
                        else -> "android"
                    }
                    val displayMetrics = context.resources.displayMetrics
                    // Width comes first, in pixels: a 1080 by 1920 display yields "1080x1920".
                    val resolution = "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
                    // Any exception from WebSettings.getDefaultUserAgent, or a null result, falls
                    // back to the literal "non".
                    val userAgent = runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull() ?: "non"
                    val brand = Build.BRAND
                    DeviceInfo(
                        manufacturer,
                        model,
                        "Android",
                        release,
                        sdk,
                        deviceId,
                        secureId,
                        platform,
                        type,
                        resolution,
                        userAgent,
                        brand,
                    )
                }

                // The type comes from the string resource R.string.device through
                // DeviceType.fromString, so it follows the app's resources rather than any probe
                // of the hardware.
                18 -> {
                    val context = component.context.a
                    G_2.u(context)
                    val deviceType = DeviceType.fromString(context.getString(R.string.device))
                    G_2.u(deviceType)
                    deviceType
                }

                // The database comes from LocalModule's factory over the context.
                // createLocalDataSource draws both of its DAOs from whatever databaseProvider
                // returns.
                19 -> {
                    val context = component.context.a
                    G_2.u(context)
                    LocalModule_Companion_ProvideLocalDatabaseFactory.provideLocalDatabase(context)
                }

                20 -> LocalAssetMapper()

                21 -> {
                    val context = component.context.a
                    G_2.u(context)
                    LocalAnalyticsDataSourceHelperImpl(context)
                }

                // PackageInfo.versionName may be null, in which case AppInfo gets "unknown". The
                // package name serves both for the lookup and as AppInfo's third value.
                22 -> {
                    val context = component.context.a
                    G_2.u(context)
                    val appName = context.getString(R.string.app_name)
                    val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    val version = versionName ?: "unknown"
                    AppInfo(appName, version, context.packageName)
                }

                23 -> {
                    val context = component.context.a
                    G_2.u(context)
                    FileStore(context)
                }

                // Uses the same construction as case 11, but the MiddlewareApi is made here and
                // passed straight to AssetPagerUseCase. The pager therefore never shares the
                // instance behind remoteDataSourceProvider.
                24 -> {
                    val context = component.context.a
                    G_2.u(context)
                    val dispatcher = Se.T_2.c
                    G_2.u(dispatcher)
                    val assetMapper = component.assetPagerProvider.get() as AssetResponseMapper
                    val sourceMapper = component.localDataSourceProvider.get() as SourceResponseMapper
                    val analyticsMapper = component.analyticsProvider.get() as AnalyticsMapper
                    val tokenManager = component.createAuthTokenManager()
                    val cache = component.cacheProvider.get() as ResponseCache
                    val preferences = component.createTokenStore()
                    val userAuthDataSource = component.authProvider.get() as UserAuthDataSource
                    component.createTokenStore()
                    val configStore = ConfigStore(26)
                    val deviceInfo = component.deviceInfoProvider.get() as DeviceInfo
                    val middlewareApi = MiddlewareApi(
                        dispatcher,
                        assetMapper,
                        sourceMapper,
                        analyticsMapper,
                        tokenManager,
                        cache,
                        preferences,
                        userAuthDataSource,
                        configStore,
                        deviceInfo,
                    )
                    AssetPagerUseCase(context, middlewareApi)
                }

                // Assembly proceeds in this order: the scope from applicationScopeProvider, the
                // id-11 middleware data source, a new local data source, and then a
                // MiddlewareClient whose settings read the authRepositoryProvider store through
                // PreferencesReader and SettingsProvider.
                25 -> {
                    val scope = component.applicationScopeProvider.get() as Se.H_2
                    val dispatcher = Se.T_2.c
                    G_2.u(dispatcher)
                    val middlewareDataSource = component.middlewareDataSourceProvider.get() as MiddlewareDataSource
                    val localDataSource = component.createLocalDataSource()
                    // This is the same provider value that createTokenStore wraps, so
                    // MiddlewareClient sees that store both through settingsProvider and through
                    // preferences.
                    val preferencesStore = component.authRepositoryProvider.get() as T1.h_2
                    val preferencesReader = PreferencesReader(preferencesStore)
                    val settingsProvider = SettingsProvider(preferencesReader)
                    val preferences = component.createTokenStore()
                    val resourceProvider = component.resourceProvider.get() as ResourceProvider
                    val contentMapper = component.contentMapperProvider.get() as ContentMapper
                    val userAuthDataSource = component.authProvider.get() as UserAuthDataSource
                    val tokenManager = component.createAuthTokenManager()
                    component.createTokenStore()
                    val configStore = ConfigStore(26)
                    val middlewareClient = MiddlewareClient(
                        dispatcher,
                        settingsProvider,
                        preferences,
                        resourceProvider,
                        contentMapper,
                        userAuthDataSource,
                        tokenManager,
                        configStore,
                    )
                    // Case 10's code reads no content repository, so building ContentRepository
                    // here does not lead back into case 25 through networkProvider.
                    val dataRepository = component.networkProvider.get() as DataRepository
                    val authDataSource = component.authProvider.get() as source.LocalUserAuthDataSource
                    // A third AuthTokenManager for this call, separate from the one inside
                    // MiddlewareClient and the one inside the local data source.
                    val authTokenManager = component.createAuthTokenManager()
                    ContentRepository(
                        scope,
                        dispatcher,
                        middlewareDataSource,
                        localDataSource,
                        middlewareClient,
                        dataRepository,
                        authDataSource,
                        authTokenManager,
                    )
                }

                // Uses Se.T_2.a where cases 1 to 5, 11, 24 and 25 use Se.T_2.c. kg.t_2.m joins it
                // with Se.J_2.f() before Se.J_2.c builds the result that case 25 reads as Se.H_2.
                26 -> {
                    val dispatcher = Se.T_2.a
                    G_2.u(dispatcher)
                    Se.J_2.c(kg.t_2.m(Se.J_2.f(), dispatcher))
                }

                27 -> ResourceProvider(
                    component.createAuthTokenManager()
                )

                // Returns the ContentMapper object itself rather than constructing one, so every
                // get gives the same instance.
                28 -> ContentMapper

                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, and the cast
                // expects the platform's android.net.ConnectivityManager.
                29 -> {
                    val context = component.context.a
                    G_2.u(context)
                    val manager = context.getSystemService("connectivity") as ConnectivityManager
                    ConnectionStateProvider(manager)
                }

                30 -> ConnectivityMonitor()

                31 -> NetworkStatusHolder()

                32 -> {
                    val context = component.context.a
                    G_2.u(context)
                    val manager = context.getSystemService("connectivity") as ConnectivityManager
                    NetworkConnectivity(manager)
                }

                33 -> ApplicationObserver()

                // Written fully qualified because the imported android.net.ConnectivityManager,
                // used by cases 29 and 32, has the same simple name.
                34 -> app1001.core.network.ConnectivityManager(component.context.a)

                35 -> VpnDetector(component.context.a)

                36 -> NavMenuToNavigationItemMapper()

                37 -> RouteMapToSubNavigationItemMapper()

                else -> throw AssertionError(id)
            }
        }
    }
}
