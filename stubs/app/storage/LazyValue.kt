// kotlin-reflect internal: a value its storage manager computes once, on first read (LazyValue), and the manager.
package app.storage

class StorageManager {
    val lock = Any()
}

class LazyValue<T>(private val storageManager: StorageManager, private val compute: () -> T) : () -> T {
    private val value by lazy(storageManager.lock) { compute() }

    override fun invoke(): T = value
}
