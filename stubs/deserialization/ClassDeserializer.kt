// kotlin-reflect's ClassDeserializer as SwitchLambda kind 18 reads it (the library keeps its class cache and its
// components' finders internal): a class is looked for by its key (id and, when known, its metadata) through the
// merged lambda's kind 18, which asks the class providers, then the class data finder, and deserializes it in its
// package's or its outer class's context.
package deserialization

import app.lambdas.SwitchLambda
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/** A class's metadata: its version, its names, its proto (type table and version requirements) and source. */
class ClassData(val metadataVersion: Any?, val nameResolver: Any?, val classProto: ClassProto, val sourceElement: Any?)

class ClassProto(val typeTable: List<Any?>, val versionRequirementTable: List<Any?>, val nestedClassNames: Set<Name>)

class ClassKey(val classId: ClassId, val classData: ClassData?)

fun interface ClassDataFinder {
    fun findClassData(classId: ClassId): ClassData?
}

/** The context a class is deserialized in: its package fragment or outer class, and its tables. */
class DeserializationContext(val container: Any?, val nameResolver: Any?, val typeTable: Any?, val versionRequirements: Any?, val metadataVersion: Any?)

class DeserializationParts(
    val fragmentProviders: List<Any?>,
    val classDataFinder: ClassDataFinder,
    val packageFragmentProvider: Any?,
) {
    @Suppress("UNUSED_PARAMETER")
    fun createContext(container: Any?, nameResolver: Any?, typeTable: Any?, versionRequirements: Any?, metadataVersion: Any?, parent: Any?) =
        DeserializationContext(container, nameResolver, typeTable, versionRequirements, metadataVersion)
}

class ClassDeserializer(val components: DeserializationParts) {
    private val classes = HashMap<ClassKey, Any?>()

    fun deserializeClass(classId: ClassId, classData: ClassData?): Any? {
        val key = ClassKey(classId, classData)
        return classes.getOrPut(key) { SwitchLambda(this, 18).invoke(key) }
    }

    companion object {
        /** Classes whose metadata is not read: kotlin.Cloneable. */
        val skippedClassIds = setOf(ClassId.topLevel(FqName("kotlin.Cloneable")))
    }
}
