/*
 * Serializes JsonLiteral values with the JSON format only, since requireJsonDecoder and
 * requireJsonEncoder reject any other decoder or encoder. Decoding reads a whole JSON element and
 * accepts it only if it is already a JsonLiteral; any other element throws a JsonDecodingException
 * with offset -1.
 */
package app.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.requireJsonDecoder
import kotlinx.serialization.json.requireJsonEncoder

internal object JsonLiteralSerializer: KSerializer<JsonLiteral> {
    /**
     * Described as a primitive STRING even though serialize can also write numbers and booleans.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): JsonLiteral {
        val jsonInput = decoder.requireJsonDecoder()
        val element = jsonInput.decodeJsonElement()
        if (element is JsonLiteral) return element
        throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had ${element::class}", element.toString())
    }
    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        val output = encoder.requireJsonEncoder()
        // String literals are written as strings
        if (value.isString) return output.encodeString(value.content)
        // A literal bound to an inline descriptor is written through it
        if (value.descriptor != null) {
            return encoder.encodeInline(value.descriptor).encodeString(value.content)
        }
        // Otherwise the content is written as the first primitive it parses as
        if (value.content.toLongOrNull() != null) return output.encodeLong(value.content.toLong())
        // Catches digit strings above Long's range: "18446744073709551615" fails toLongOrNull,
        // parses as ULong, and its 64 bits go through the inline ULong encoder.
        value.content.toULongOrNull()?.let { return encoder.encodeInline(ULong.serializer().descriptor).encodeLong(it.toLong()) }
        // Then doubles such as "1.5", then only the exact words "true" or "false"; anything else,
        // such as "True", is written as a string.
        if (value.content.toDoubleOrNull() != null) return output.encodeDouble(value.content.toDouble())
        if (value.content.toBooleanStrictOrNull() != null) return output.encodeBoolean(value.content.toBoolean())
        return output.encodeString(value.content)
    }
}
