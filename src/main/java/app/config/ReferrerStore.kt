/*
 * Reports whether the referrer has been marked consumed in a Preferences DataStore, treating an
 * absent key as false; each call reads one snapshot of the stored preferences.
 */
package app.config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first

class ReferrerStore(val dataStore: DataStore<Preferences>) {
    companion object {
        val REFERRER_CONSUMED_KEY = booleanPreferencesKey("is_referrer_consumed")
    }

    suspend fun isReferrerConsumed(): Boolean = dataStore.data.first()[REFERRER_CONSUMED_KEY] ?: false
}
