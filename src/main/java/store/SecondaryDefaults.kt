package store

import androidx.datastore.core.CorruptionException

/**
 * What the secondary store holds when its file is corrupt: an empty value.
 */
class SecondaryDefaults : (CorruptionException) -> String {
    override fun invoke(exception: CorruptionException): String = ""

    companion object {
        @JvmField
        val INSTANCE = SecondaryDefaults()
    }
}
