// kotlin-reflect's DeserializationComponents as MultiActionLambda's last kind reads them: the storage manager.
package deserialization

class Components(val storage: kotlin.reflect.jvm.internal.impl.storage.StorageManager)
