// kotlin-reflect's EnumEntrySyntheticClassDescriptor.create for a deserialized enum class: the class of one of its
// entries.
package factory

import app.descriptors.ClassDescriptor
import deserialized.DeserializedOwner
import deserialized.LazyAnnotations
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class EnumEntryDescriptor(
    override val name: Name,
    val enumClass: DeserializedOwner,
    val memberNames: storage.LazyValue,
    val annotations: LazyAnnotations,
    val source: Any?,
) : ClassDescriptor {
    override val classId get() = enumClass.classId?.createNestedClassId(name)
}

object EntryFactory {
    /**
     * The storage manager is ignored here, whereas kotlin-reflect's descriptor builds its lazy
     * members with it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(
        storage: StorageManager,
        owner: DeserializedOwner,
        name: Name,
        memberNames: storage.LazyValue,
        annotations: LazyAnnotations,
        source: Any?,
    ) = EnumEntryDescriptor(name, owner, memberNames, annotations, source)
}
