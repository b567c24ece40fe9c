package serializer

import app.config.codec.MapCodec

/**
 * The codec of the dictionary store (store 3).
 */
object TertiarySerializer {
    @JvmField
    val INSTANCE = MapCodec.INSTANCE
}
