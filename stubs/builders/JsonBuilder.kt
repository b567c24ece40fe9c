// kotlinx.serialization JSON: the builder of buildJsonObject (JsonObjectBuilder, whose constructor and build() are
// internal to the library): its entries, then the JsonObject they make.
package builders

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class JsonBuilder(capacity: Int) {
    private val content = LinkedHashMap<String, JsonElement>(capacity)

    fun put(key: String, element: JsonElement): JsonElement? = content.put(key, element)

    fun build(): JsonObject = JsonObject(content)
}
