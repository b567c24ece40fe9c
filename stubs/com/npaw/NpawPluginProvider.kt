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
        plugin = NpawPlugin()
        NpawBalancerProvider.start()
    }

    /** The plug-in while it is initialized, else null. */
    @JvmStatic
    fun getInstance(): NpawPlugin? = plugin

    private var plugin: NpawPlugin? = null

    @JvmStatic
    fun destroy() {
        plugin = null
        NpawBalancerProvider.stop()
        calls += "destroy"
        accountCode = null
        application = null
    }
}

/** The initialized plug-in: its analytics options and a builder of video adapters. */
class NpawPlugin {
    val analyticsOptions = com.npaw.analytics.video.AnalyticsOptions()
    fun videoBuilder() = com.npaw.analytics.video.VideoBuilder()
}
