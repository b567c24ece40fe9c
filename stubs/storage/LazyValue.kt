// kotlin-reflect's lazy value of a storage manager, as a deserialized enum class keeps its members' names.
package storage

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class LazyValue(storageManager: StorageManager, compute: () -> Set<Name>) : () -> Set<Name> {
    private val value = storageManager.createLazyValue(compute)

    override fun invoke(): Set<Name> = value.invoke()
}
