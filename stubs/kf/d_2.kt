// Stands for kotlinx.serialization.json.Json: d is Json.Default, b decodeFromString, c encodeToString.
// A decoding failure is raised as ff.j_2, the SerializationException the callers catch.
package kf

import ff.j_2
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

open class d_2(val json: Json) {
    @Suppress("UNCHECKED_CAST")
    fun c(serializer: SerializationStrategy<*>, value: Any?): String =
        json.encodeToString(serializer as SerializationStrategy<Any?>, value)

    fun b(deserializer: DeserializationStrategy<*>, text: String): Any? =
        try {
            json.decodeFromString(deserializer, text)
        } catch (e: SerializationException) {
            throw j_2(e)
        }

    companion object {
        @JvmField val d = d_2(Json.Default)
    }
}
