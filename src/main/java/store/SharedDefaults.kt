package store

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/**
 * What a store holds when its file is corrupt: TERTIARY (the dictionary) gives an empty map, PREFERENCES empty
 * preferences.
 */
class SharedDefaults<T> private constructor(private val kind: Int) : (CorruptionException) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(exception: CorruptionException): T = when (kind) {
        0 -> emptyMap<String, String>()
        else -> emptyPreferences()
    } as T

    companion object {
        @JvmField
        val TERTIARY = SharedDefaults<Any?>(0)

        @JvmField
        val PREFERENCES = SharedDefaults<Preferences>(1)
    }
}
