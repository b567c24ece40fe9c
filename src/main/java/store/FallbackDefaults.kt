package store

import androidx.datastore.core.CorruptionException

/**
 * What the fallback store holds when its file is corrupt: an empty value.
 */
class FallbackDefaults : (CorruptionException) -> String {
    override fun invoke(exception: CorruptionException): String = ""

    companion object {
        @JvmField
        val INSTANCE = FallbackDefaults()
    }
}
