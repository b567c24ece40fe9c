// Stands for androidx.datastore's file-backed DataStore (DataStoreImpl over a FileStorage), built
// from (produceFile, serializer, initTasks, corruptionHandler, scope).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package T1

import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.FileStorage
import androidx.datastore.core.InitializerApi
import androidx.datastore.core.Serializer
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * produceFile must return a File; any other value throws ClassCastException when the storage calls
 * it.
 */
internal fun <T> H_2(
    produceFile: () -> Any?,
    serializer: Serializer<T>,
    initTasks: List<suspend (InitializerApi<T>) -> Unit>,
    corruptionHandler: CorruptionHandler<T>,
    scope: CoroutineScope,
): DataStore<T> = DataStoreImpl(FileStorage(serializer, produceFile = { produceFile() as File }), initTasks, corruptionHandler, scope)
