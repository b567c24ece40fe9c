package store

import androidx.datastore.core.CorruptionException
import app.config.codec.ApplicationConfigurationCodec

/**
 * What the application configuration store holds when its file is corrupt: the codec's default.
 */
class PrimaryDefaults : (CorruptionException) -> Any? {
    override fun invoke(exception: CorruptionException): Any? = ApplicationConfigurationCodec.INSTANCE.defaultValue

    companion object {
        @JvmField
        val INSTANCE = PrimaryDefaults()
    }
}
