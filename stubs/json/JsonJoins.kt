// kotlinx.serialization JSON: a JSON object as a request body (JsonBody), built by JsonBuilder (buildJsonObject's
// builder, whose constructor and build() the library keeps to itself) and its put(key, value) (JsonPut).
package json

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

typealias JsonBody = JsonObject

object JsonPut {
    @JvmStatic
    fun put(builder: builders.JsonBuilder, key: String, value: String?): JsonElement? = builder.put(key, JsonPrimitive(value))
}
