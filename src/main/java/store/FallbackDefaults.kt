package store

import androidx.datastore.core.CorruptionException
import app.config.codec.BrandingCodec

/**
 * What the branding store holds when its file is corrupt: the codec's default.
 */
class FallbackDefaults : (CorruptionException) -> Any? {
    override fun invoke(exception: CorruptionException): Any? = BrandingCodec.INSTANCE.defaultValue

    companion object {
        @JvmField
        val INSTANCE = FallbackDefaults()
    }
}
