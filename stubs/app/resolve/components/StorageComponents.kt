// kotlin-reflect internal: the deserialization components' storage manager, which makes lazy values.
package app.resolve.components

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class StorageComponents(val storageManager: StorageManager = LockBasedStorageManager("resolution"))
