// Stands for kotlinx.coroutines Dispatchers: a is Dispatchers.Default, b is Dispatchers.Unconfined, c is Dispatchers.IO.
package Se

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object T_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val b: CoroutineDispatcher = Dispatchers.Unconfined

    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
