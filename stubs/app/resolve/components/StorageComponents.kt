// kotlin-reflect internal: the deserialization components' storage manager, which makes lazy values.
package app.resolve.components

import app.storage.StorageManager

class StorageComponents(val storageManager: StorageManager = StorageManager())
