package mobile.app

import app.analytics.AnalyticsTracker
import app.analytics.SentryTracker
import app.di.ComponentApplication
import app1001.analytics.Analytics
import tv.app1001.android.R

/**
 * The application. Its base builds the singleton component and fills these fields in onCreate;
 * then the analytics backends start: the one the build's log level selects, and the crash reporter.
 */
class Mobile1001Application : ComponentApplication() {
    @JvmField var appState: Any? = null
    @JvmField var deviceInfo: Any? = null
    @JvmField var appInfo: Any? = null

    override fun onCreate() {
        super.onCreate()
        Analytics.tracker().start(AnalyticsTracker(this, resources.getInteger(R.integer.analytics_log_level)), SentryTracker(this))
    }
}
