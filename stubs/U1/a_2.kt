// Stands for androidx.datastore's ReplaceFileCorruptionHandler(produceNewData).
package U1

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler

/**
 * kind is ignored here.
 */
@Suppress("UNUSED_PARAMETER")
fun <T> a_2(kind: Int, produceNewData: (CorruptionException) -> T): ReplaceFileCorruptionHandler<T> =
    ReplaceFileCorruptionHandler(produceNewData)
