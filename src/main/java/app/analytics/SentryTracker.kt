/*
 * Forwards errors, the user id, a severity level and a phone_number tag to Sentry through its
 * global static API. start() must run first, because it initializes the SDK with the given context
 * and default options. Ordinary events are not sent, and the tracker always reports itself
 * enabled.
 */
package app.analytics

import android.content.Context
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User
import tracking.AnalyticsEvent
import tracking.Tracker

class SentryTracker(val context: Context) : Tracker {

    override fun start() {
        SentryAndroid.init(context) {
        }
    }

    override fun trackError(event: AnalyticsEvent) {
        // When the event has no throwable, a plain Exception carrying the event name is captured.
        // Each parameter becomes a tag on that capture only, with its value turned to a string.
        Sentry.captureException(event.throwable ?: Exception(event.name)) { scope ->
            event.params?.forEach {
                scope.setTag(it.key, it.value.toString())
            }
        }
    }

    override fun setUserId(userId: String) {
        // An empty id clears the scope's user instead of setting a user whose id is blank.
        if (userId.isEmpty()) {
            Sentry.configureScope { scope ->
                scope.user = null
            }
        } else {
            val user = User()
            user.id = userId
            Sentry.setUser(user)
        }
    }

    /**
     * Events are not forwarded; only errors, user data and scope settings reach Sentry.
     */
    override fun trackEvent(event: AnalyticsEvent) {

    }

    override fun setLogLevel(level: Int) {
        // 1 = debug ... 5 = fatal, anything else falls back to info
        val logLevel = when (level) {
            1 -> SentryLevel.DEBUG
            2 -> SentryLevel.INFO
            3 -> SentryLevel.WARNING
            4 -> SentryLevel.ERROR
            5 -> SentryLevel.FATAL
            else -> SentryLevel.INFO
        }
        // The level goes on the global scope, so it applies to every later capture, not only the
        // next one.
        Sentry.configureScope { scope ->
            scope.level = logLevel
        }
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun setUserProperty(phoneNumber: String) {
        Sentry.configureScope { scope ->
            scope.setTag("phone_number", phoneNumber)
        }
    }
}
