// Stands for androidx.datastore's DataStoreFactory: a is create(serializer, corruptionHandler,
// scope, produceFile) with no migrations.
package T1

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Always creates the store with an empty migrations list; DataStoreFactory.create also takes
 * migrations.
 */
object i_2 {
    @JvmStatic
    fun <T> a(
        serializer: Serializer<T>,
        corruptionHandler: ReplaceFileCorruptionHandler<T>?,
        scope: CoroutineScope,
        produceFile: () -> File,
    ): DataStore<T> = DataStoreFactory.create(serializer, corruptionHandler, emptyList(), scope, produceFile)
}
