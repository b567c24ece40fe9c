package store

import androidx.datastore.core.CorruptionException
import app.config.codec.MikaConfigurationResponseCodec

/**
 * What the Mika configuration store holds when its file is corrupt: the codec's default.
 */
class SecondaryDefaults : (CorruptionException) -> Any? {
    override fun invoke(exception: CorruptionException): Any? = MikaConfigurationResponseCodec.INSTANCE.defaultValue

    companion object {
        @JvmField
        val INSTANCE = SecondaryDefaults()
    }
}
