// Stands for kotlin.collections' listOf and kotlin's lazy: E(element) is listOf(element), D(initializer)
// is lazy(initializer).
package A0

object d_2 {
    @JvmStatic
    fun <T> E(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> D(initializer: () -> T): hd.q_2<T> = object : hd.q_2<T>, Lazy<T> by lazy(initializer) {}
}
