// kotlin-reflect's member descriptors as DispatchLambda's reflection kinds read them (see app.descriptors).
package app.descriptors.impl

import app.descriptors.ClassDescriptor
import app.names.Name
import app.storage.LazyValue
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElement
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** A function member, found by its name. */
class NamedMember(val name: Name)

/** The class of one enum entry: its name, its enum class, and the member names it answers lazily. */
class EnumEntryClassDescriptor private constructor(
    override val name: Name,
    val enumClass: ClassDescriptor,
    val memberNames: LazyValue<Set<Name>>,
    val annotations: Collection<JavaAnnotation>,
    val source: JavaSourceElement,
) : ClassDescriptor {
    override val classId get() = enumClass.classId?.createNestedClassId(name)

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun create(
            storageManager: StorageManager,
            enumClass: ClassDescriptor,
            name: Name,
            memberNames: LazyValue<Set<Name>>,
            annotations: Collection<JavaAnnotation>,
            source: JavaSourceElement,
        ) = EnumEntryClassDescriptor(name, enumClass, memberNames, annotations, source)
    }
}
