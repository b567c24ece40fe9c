// Recording stand-in for the NPAW plug-in provider (com.npaw.NpawPluginProvider), whose core no registry here serves.
package com.npaw

import android.app.Application

object NpawPluginProvider {
    /** Every call made, in order, as "initialize:<accountCode>" or "destroy". */
    val calls = mutableListOf<String>()

    var accountCode: String? = null
        private set
    var application: Application? = null
        private set

    @JvmStatic
    fun initialize(accountCode: String, application: Application) {
        calls += "initialize:$accountCode"
        this.accountCode = accountCode
        this.application = application
        plugin = NpawPlugin(accountCode)
        NpawBalancerProvider.start()
    }

    /** The plug-in while it is initialized, else null. */
    @JvmStatic
    fun getInstance(): NpawPlugin? = plugin

    private var plugin: NpawPlugin? = null

    @JvmStatic
    fun destroy() {
        plugin?.productAnalytics?.destroy()
        plugin = null
        NpawBalancerProvider.stop()
        calls += "destroy"
        accountCode = null
        application = null
    }
}

/**
 * The initialized plug-in: its analytics options, a builder of video adapters (which tells the adapter's lifecycle
 * listeners of each one) and the first-commit product analytics over its session, destroyed with the plug-in.
 */
class NpawPlugin(accountCode: String) {
    val analyticsOptions = com.npaw.analytics.video.AnalyticsOptions()
    private val lifecycle = java.util.concurrent.CopyOnWriteArrayList<com.npaw.analytics.video.VideoAdapterLifecycleListener>()
    val session = com.npaw.analytics.session.Session()
    val productAnalytics = com.npaw.analytics.product.ProductAnalytics(
        session, analyticsOptions, com.npaw.core.params.CoreParams(analyticsOptions, java.util.UUID.randomUUID().toString()),
        accountCode, { lifecycle += it }, { lifecycle -= it },
    )

    fun videoBuilder() = com.npaw.analytics.video.VideoBuilder(lifecycle)
}
