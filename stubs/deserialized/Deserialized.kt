// kotlin-reflect's deserialized class and its annotations as MultiActionLambda's last kind reads them: the class (its
// context's components, its name and id) and annotations computed once, when first read.
package deserialized

import app.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class OwnerContext(val components: Any)

class DeserializedOwner(val context: OwnerContext, override val name: Name, override val classId: ClassId?) : ClassDescriptor

class LazyAnnotations(storage: StorageManager, compute: () -> List<Any?>) {
    private val value = storage.createLazyValue(compute)

    val annotations: List<Any?> get() = value.invoke()
}
