/*
 * Exposes a Preferences DataStore as one flow per setting, plus a reset that keeps only the locale
 * and the promotion flag. Each setting flow wraps the same dataStore.data stream in a FlowOperator
 * with a PreferenceMapper, then in a FlowEmitter, so every write to the store reaches all of them.
 * syncLocale reads the current values from those flows before it edits the store. The blocking
 * getters call first() under runBlocking for callers outside coroutines.
 */
package app.config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.middleware.repository.FlowOperator
import contracts.UserPreferencesStore
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class PreferencesRepository(preferencesDataStore: DataStore<Preferences>) : UserPreferencesStore {
    companion object {
        /**
         * These strings are the names stored on disk, so renaming a key leaves any value saved
         * under the old name unreadable through it.
         */
        val LOCALE_KEY = stringPreferencesKey("pref_locale")
        val DOWNLOAD_ONLY_WIFI_KEY = booleanPreferencesKey("pref_download_only_wifi")
        val SUBSCRIPTION_TYPE_KEY = intPreferencesKey("SUBSCRIPTION_TYPE_INT")
        val CAST_DIALOG_DISABLED_KEY = booleanPreferencesKey("is_cast_dialog_disabled")
        val LALIGA_PROMOTION_SEEN_KEY = booleanPreferencesKey("is_laliga_promotion_seen")
        val HIDE_ENDED_GRACE_PERIOD_KEY =
            booleanPreferencesKey("key_hide_ended_grace_period_alert_banner")
        val ISP_SUBSCRIPTION_TYPE_KEY = booleanPreferencesKey("is_isp_subscription_type")
    }

    val dataStore = preferencesDataStore

    val localeFlow = FlowEmitter(FlowOperator(dataStore.data, PreferenceMapper(3, 13, null)), 1)
    val downloadOnlyWifiFlow = FlowEmitter(FlowOperator(dataStore.data, PreferenceMapper(3, 8, null)), 2)
    val subscriptionTypeFlow = FlowEmitter(FlowOperator(dataStore.data, PreferenceMapper(3, 14, null)), 3)
    val castDialogDisabledFlow = FlowEmitter(FlowOperator(dataStore.data, PreferenceMapper(3, 9, null)), 4)
    val laLigaPromotionSeenFlow = FlowEmitter(FlowOperator(dataStore.data, PreferenceMapper(3, 12, null)), 5)
    val hideEndedGracePeriodFlow = FlowEmitter(FlowOperator(dataStore.data, PreferenceMapper(3, 10, null)), 6)
    val ispSubscriptionTypeFlow = FlowEmitter(FlowOperator(dataStore.data, PreferenceMapper(3, 11, null)), 7)

    // The three flows AppComponent combines beside this store: the locale value, the subscription
    // type setting and the ISP subscription flag.
    val valuesFlow = localeFlow
    val settingsFlow = subscriptionTypeFlow
    val flagsFlow = ispSubscriptionTypeFlow

    override suspend fun syncLocale() {
        // Both values are read before the edit starts, so they can be written back in the same
        // transaction that clears everything else. The casts expect the mapped flows to emit a
        // non-null String and Boolean; a null emission throws here before anything is cleared.
        val locale = localeFlow.first() as String
        val promotionSeen = laLigaPromotionSeenFlow.first() as Boolean
        // Clears the stored preferences, keeping only the locale and the promotion flag.
        dataStore.edit { preferences ->
            preferences.clear()
            preferences[LOCALE_KEY] = locale
            preferences[LALIGA_PROMOTION_SEEN_KEY] = promotionSeen
        }
    }

    /**
     * Blocks the calling thread until the store has produced its current value.
     */
    fun getLocaleBlocking(): String = runBlocking(EmptyCoroutineContext) { localeFlow.first() as String }

    /**
     * The emission is cast to Number and then converted, so any numeric value the mapper yields
     * comes back as an Int.
     */
    fun getSubscriptionTypeBlocking(): Int =
        runBlocking(EmptyCoroutineContext) { subscriptionTypeFlow.first() as Number }.toInt()
}
