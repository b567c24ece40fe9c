// kotlin-reflect's JavaResolverComponents as DispatchLambda's reflection kinds read them. The library's class finders
// keep their class loader private, so these finders hold it and look classes up through the library's own
// tryLoadClass and ReflectKotlinClass.
package app.lazy

import app.descriptors.ClassDescriptor
import app.names.ClassId
import app.reflect.tryLoadClass
import app.results.ClassResult
import app.runtime.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElementFactory
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class JavaComponents(
    val storageManager: StorageManager,
    val classFinder: ClassFinder,
    val kotlinClassFinder: KotlinClassFinder,
    val deserializedResolver: DeserializedResolver,
    val syntheticParts: Any,
    val sourceFactory: JavaSourceElementFactory,
)

class ClassFinder(val classLoader: ClassLoader)

class KotlinClassFinder(val classLoader: ClassLoader) {
    /** The Kotlin class of the id, by its binary name ("a.b.Outer$Inner"); the version is the one it reads. */
    @Suppress("UNUSED_PARAMETER")
    fun findKotlinClass(classId: ClassId, metadataVersion: Any): ClassResult? {
        val relativeName = classId.relativeClassName.asString().replace('.', '$')
        val packageName = classId.packageFqName
        val name = if (packageName.isRoot) relativeName else packageName.asString() + "." + relativeName
        val klass = tryLoadClass(name, classLoader) ?: return null
        return ReflectKotlinClass.Factory.create(klass)?.let { ClassResult(it, 18) }
    }
}

/** Reads a Kotlin class's metadata and hands it to the deserializer. */
class DeserializedResolver(private val components: DeserializationComponents) {
    fun components() = components

    fun readClassData(kotlinClass: ReflectKotlinClass): Any? {
        val header = kotlinClass.classHeader
        val data = header.data ?: return null
        val strings = header.strings ?: return null
        return JvmProtoBufUtil.readClassDataFrom(data, strings)
    }
}

class DeserializationComponents(val configuration: Any?, val classDeserializer: ClassDeserializer)

fun interface ClassDeserializer {
    fun deserializeClass(classId: ClassId, classData: Any): ClassDescriptor?
}
