// kotlin-reflect's lazy value of a storage manager (LockBasedStorageManager's LockBasedNotNullLazyValue): computed
// once, through the manager's own lazy value.
package app.storage

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

@Suppress("UNUSED_PARAMETER")
class LazyValue<T : Any>(storageManager: StorageManager, compute: () -> T, flags: Int = 0) : () -> T {
    private val value = storageManager.createLazyValue(compute)

    override fun invoke(): T = value.invoke()
}
