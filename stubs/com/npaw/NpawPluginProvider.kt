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
    }

    @JvmStatic
    fun destroy() {
        calls += "destroy"
        accountCode = null
        application = null
    }
}
