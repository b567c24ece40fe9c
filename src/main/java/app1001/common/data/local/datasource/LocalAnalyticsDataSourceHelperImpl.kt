/*
 * Implements AnalyticsLogger with one-shot flags kept in a private SharedPreferences file, so that
 * each callback fires once per install, or once again after clearUserData wipes the file. Every
 * log method reads its flag with a default of true, writes false, and then runs the callback only
 * if the value it read was true. The first-watch event also requires a paying user and premium
 * content.
 */
package app1001.common.data.local.datasource

import source.AnalyticsLogger

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.isFree

class LocalAnalyticsDataSourceHelperImpl(private val applicationContext: Context) : AnalyticsLogger {
    private val sharedPreferences: SharedPreferences =
        applicationContext.getSharedPreferences(
            "events_helper_prefs",
            Context.MODE_PRIVATE
        )

    // region - App user handling
    override suspend fun logAppLaunchIfFirst(callback: () -> Unit) {
        // The flag is read before it is overwritten, and the write happens before the callback
        // runs. If the callback throws, the flag is already false and the event does not fire
        // again.
        val isFirst = sharedPreferences.getBoolean(IS_FIRST_APP_LAUNCH, true)
        sharedPreferences.edit {
            putBoolean(IS_FIRST_APP_LAUNCH, false)
        }
        if (isFirst)
            callback.invoke()
    }

    override suspend fun clearUserData() {
        sharedPreferences.edit {
            clear()
            // The commit call writes the cleared file synchronously instead of waiting for the
            // asynchronous apply.
            commit()
        }
    }
    //endregion

    //region - Start application watch after subscribing
    override suspend fun logMainScreenEvent(callback: () -> Unit) {
        val isFirst = sharedPreferences.getBoolean(FIRST_OPENED_MAIN_SCREEN, true)
        sharedPreferences.edit {
            putBoolean(FIRST_OPENED_MAIN_SCREEN, false)
        }
        if (isFirst) {
            callback.invoke()
        }
    }

    override suspend fun logFirstStartWatchEvent(
        userSubscriptionType: Int,
        premiumContentType: PremiumContentType,
        callback: () -> Unit
    ) {
        // The flag is touched only when the user is not free and the content is not free. For
        // example, a free user playing premium content leaves the flag true, so a later subscriber
        // playback still fires the callback once.
        val isSubscriber= !userSubscriptionType.isFree()
        if (isSubscriber && !premiumContentType.isFree()) {
            val isFirst = sharedPreferences.getBoolean(FIRST_START_WATCH_AFTER_SUBSCRIBING, true)
            sharedPreferences.edit {
                putBoolean(FIRST_START_WATCH_AFTER_SUBSCRIBING, false)
            }
            if (isFirst) {
                callback.invoke()
            }
        }
    }
    //endregion

    companion object {
        private const val FIRST_OPENED_MAIN_SCREEN = "FIRST_OPENED_MAIN_SCREEN"
        private const val FIRST_START_WATCH_AFTER_SUBSCRIBING = "FIRST_START_WATCH_AFTER_SUBSCRIBING"
        private const val IS_FIRST_APP_LAUNCH = "IS_FIRST_APP_LAUNCH"
        private const val IS_SUPER_CELL = "IS_SUPER_CELL"
    }
}
