// Kotlin collections: Iterable.toList (C0).
package id

object n_2 {
    @JvmStatic
    fun <T> C0(items: Iterable<T>): List<T> = items.toList()
}
