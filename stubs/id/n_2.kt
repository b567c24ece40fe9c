// Kotlin collections: Iterable.toList (C0), Iterable.first (D0), List.first (E0) and List.lastOrNull (G0).
package id

object n_2 {
    @JvmStatic
    fun <T> C0(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> D0(items: Iterable<T>): T = items.first()

    @JvmStatic
    fun <T> E0(items: List<T>): T = items.first()

    @JvmStatic
    fun <T> G0(items: List<T>): T? = items.lastOrNull()
}
