// Kotlin coroutines: the main dispatcher its loader gives (a).
package Ye

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object n_2 {
    @JvmField val a: MainCoroutineDispatcher = Dispatchers.Main
}
