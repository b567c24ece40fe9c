package app.config.codec

import kotlinx.serialization.json.JsonBuilder

/**
 * The JSON settings of the stored branding: unknown keys are skipped and defaults are written.
 */
object JsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
    }
}
