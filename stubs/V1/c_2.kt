// Stands for androidx.datastore.migrations' SharedPreferencesMigration(context, name,
// shouldRunMigration, migrate), which migrates every key of the named SharedPreferences.
package V1

import android.content.Context
import androidx.datastore.core.DataMigration

class c_2<T>(
    private val context: Context,
    private val sharedPreferencesName: String,
    private val shouldRunMigration: suspend (T) -> Boolean,
    private val migrate: suspend (SharedPreferencesView, T) -> T,
) : DataMigration<T> {

    private val sharedPrefs by lazy { context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE) }

    override suspend fun shouldMigrate(currentData: T): Boolean =
        shouldRunMigration(currentData) && sharedPrefs.all.isNotEmpty()

    override suspend fun migrate(currentData: T): T = migrate(SharedPreferencesView(sharedPrefs, null), currentData)

    override suspend fun cleanUp() {
        check(sharedPrefs.edit().clear().commit()) { "Unable to delete migrated keys from SharedPreferences." }
        // The result of deleteSharedPreferences is ignored here, whereas androidx's migration
        // throws IOException when the delete fails.
        context.deleteSharedPreferences(sharedPreferencesName)
    }
}
