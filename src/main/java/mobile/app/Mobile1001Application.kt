package mobile.app

import amplitude.Amplitude
import app.account.MiddlewareApi
import app.analytics.AnalyticsTracker
import app.di.AppComponent
import com.npaw.NpawBalancerProvider
import app.analytics.SentryTracker
import app.di.ComponentApplication
import app.di.CacheProviderFactory
import app1001.analytics.Analytics
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import tv.app1001.android.R

/**
 * The application. Its base builds the singleton component and fills these fields in onCreate;
 * then the analytics backends start: the one the build's log level selects, and the crash reporter.
 * Images load through the app's image loader, with the memory and disk caches of CacheProviderFactory.
 */
class Mobile1001Application : ComponentApplication() {
    @JvmField var appState: Any? = null
    @JvmField var deviceInfo: Any? = null
    @JvmField var appInfo: Any? = null

    override fun onCreate() {
        super.onCreate()
        val tracker = AnalyticsTracker(this, resources.getInteger(R.integer.analytics_log_level))
        Analytics.tracker().start(tracker, SentryTracker(this))
        // Session replay and NPAW's CDN balancer go to the host of the environment the app is
        // pointed at, once one is set.
        (tracker.backend as? Amplitude)?.configuration?.serverUrl = ::environmentHost
        NpawBalancerProvider.server = ::environmentHost
        SingletonImageLoader.setUnsafe(SingletonImageLoader.Factory { newImageLoader() })
    }

    private fun environmentHost(): String? =
        ((component() as AppComponent).remoteDataSourceProvider.get() as MiddlewareApi).tokenManager.hasCustomEnv()
            .let { (custom, env) -> env.mwBaseUrl.takeIf { custom } }

    @Suppress("UNCHECKED_CAST")
    fun newImageLoader(): ImageLoader = ImageLoader.Builder(coil3.PlatformContext.INSTANCE)
        .memoryCache(CacheProviderFactory(this, 0) as () -> MemoryCache)
        .diskCache(CacheProviderFactory(this, 1) as () -> DiskCache)
        .build()
}
