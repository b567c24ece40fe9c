package serializer

import app.config.codec.BrandingCodec

/**
 * The codec of the branding store (store 0).
 */
object FallbackSerializer {
    @JvmField
    val INSTANCE = BrandingCodec.INSTANCE
}
