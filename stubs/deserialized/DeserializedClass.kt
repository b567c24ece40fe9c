// kotlin-reflect's deserialized class and member scope as SwitchLambda kind 18 builds and reads them: the class in
// its context (with its proto, names, version and source; its scope lists its nested classes), and a scope's class
// names.
package deserialized

import deserialization.ClassProto
import deserialization.DeserializationContext
import kotlin.reflect.jvm.internal.impl.name.Name

class DeserializedMemberScope(private val classNames: Set<Name>) {
    fun classNames() = classNames
}

class DeserializedClass(
    val context: DeserializationContext,
    val classProto: ClassProto,
    val nameResolver: Any?,
    val metadataVersion: Any?,
    val sourceElement: Any?,
) {
    private val scope = DeserializedMemberScope(classProto.nestedClassNames)

    fun memberScope() = scope
}
