// Stand-in for Sentry Android's SentryAndroid (an AAR): it starts the served Sentry JVM SDK with the
// DSN from the manifest's io.sentry.dsn meta-data, as on a device; without one Sentry stays off.
package io.sentry.android.core

import android.content.Context
import android.content.pm.PackageManager
import io.sentry.Sentry
import io.sentry.SentryOptions

object SentryAndroid {
    @JvmStatic
    fun init(context: Context, configuration: Sentry.OptionsConfiguration<SentryOptions>) {
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        Sentry.init { options ->
            options.dsn = metaData?.getString("io.sentry.dsn") ?: ""
            configuration.configure(options)
        }
    }
}
