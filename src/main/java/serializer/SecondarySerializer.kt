package serializer

import app.config.codec.MikaConfigurationResponseCodec

/**
 * The codec of the Mika configuration store (store 2).
 */
object SecondarySerializer {
    @JvmField
    val INSTANCE = MikaConfigurationResponseCodec.INSTANCE
}
