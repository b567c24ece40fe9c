// Kotlin collections: Iterable.toList (C0), List.lastOrNull (G0).
package id

object n_2 {
    @JvmStatic
    fun <T> C0(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> G0(items: List<T>): T? = items.lastOrNull()
}
