// Stands for androidx.datastore.migrations' SharedPreferencesView: a read-only view of the
// SharedPreferences being migrated, limited to the keys to migrate (null: all keys).
package V1

import android.content.SharedPreferences

class SharedPreferencesView(
    private val prefs: SharedPreferences,
    private val keys: Set<String>?,
) {
    fun getAll(): Map<String, Any?> = prefs.all.filter { (key, _) -> keys?.contains(key) ?: true }
}
