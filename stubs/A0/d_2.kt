// Stands for kotlin.collections' listOf: E(element) is listOf(element).
package A0

object d_2 {
    @JvmStatic
    fun <T> E(element: T): List<T> = listOf(element)
}
