package store

import androidx.datastore.core.CorruptionException

/**
 * What the primary store holds when its file is corrupt: an empty value.
 */
class PrimaryDefaults : (CorruptionException) -> String {
    override fun invoke(exception: CorruptionException): String = ""

    companion object {
        @JvmField
        val INSTANCE = PrimaryDefaults()
    }
}
