// Stands for androidx.datastore.preferences' getMigrationFunction (arity 3, kind 2): it copies
// every SharedPreferences value whose key the store does not hold yet.
package O9

import V1.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

@Suppress("UNUSED_PARAMETER")
fun E_2(arity: Int, kind: Int, continuation: Any?): suspend (SharedPreferencesView, Preferences) -> Preferences =
    { view, prefs ->
        val present = prefs.asMap().keys.map { it.name }
        val mutable = prefs.toMutablePreferences()
        for ((key, value) in view.getAll()) {
            if (key in present) continue
            // A Set value keeps only its String members in this stub, unlike the DataStore
            // library, which casts the whole set to Set<String>.
            when (value) {
                is Boolean -> mutable[booleanPreferencesKey(key)] = value
                is Float -> mutable[floatPreferencesKey(key)] = value
                is Int -> mutable[intPreferencesKey(key)] = value
                is Long -> mutable[longPreferencesKey(key)] = value
                is String -> mutable[stringPreferencesKey(key)] = value
                is Set<*> -> mutable[stringSetPreferencesKey(key)] = value.filterIsInstance<String>().toSet()
            }
        }
        mutable.toPreferences()
    }
