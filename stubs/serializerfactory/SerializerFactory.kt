// kotlinx.serialization's ListSerializer of an item serializer.
package serializerfactory

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

object SerializerFactory {
    fun listOf(item: KSerializer<*>) = ListSerializer(item)
}
