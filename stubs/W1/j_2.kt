// Stands for androidx.datastore.preferences' getShouldRunMigration(keysToMigrate): run while all
// keys are migrated, or while any of the given keys is not yet in the store.
package W1

import androidx.datastore.preferences.core.Preferences

@Suppress("UNUSED_PARAMETER")
fun j_2(keysToMigrate: Set<String>, continuation: Any?): suspend (Preferences) -> Boolean = { prefs ->
    if (keysToMigrate === k_2.a) {
        true
    } else {
        val present = prefs.asMap().keys.map { it.name }
        keysToMigrate.any { it !in present }
    }
}
