// Sentry Android (an AAR, not on the class path): SentryLogcatAdapter writes to logcat and records the line as a
// breadcrumb of the served Sentry JVM.
package io.sentry.android.core

import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

object SentryLogcatAdapter {
    @JvmStatic
    fun e(tag: String, message: String?, throwable: Throwable?): Int {
        Sentry.addBreadcrumb(Breadcrumb(message).apply { category = tag; level = SentryLevel.ERROR })
        return Log.e(tag, message, throwable)
    }
}
