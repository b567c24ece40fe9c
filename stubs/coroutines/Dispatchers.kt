// kotlinx.coroutines' dispatchers by the names compiled code reads them (b is IO).
package coroutines

object Dispatchers {
    val b get() = kotlinx.coroutines.Dispatchers.IO
}
