package serializer

import app.config.codec.ApplicationConfigurationCodec

/**
 * The codec of the application configuration store (store 1).
 */
object PrimarySerializer {
    @JvmField
    val INSTANCE = ApplicationConfigurationCodec.INSTANCE
}
