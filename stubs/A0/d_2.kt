// Stands for kotlin.collections' listOf and kotlin's lazy: E(element) is listOf(element), D(initializer)
// is lazy(initializer), C(mode, initializer) lazy in that thread-safety mode, L(source) is kotlinx-io's Source.readByteArray().
package A0

import kotlinx.io.readByteArray

object d_2 {
    @JvmStatic
    fun <T> E(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> D(initializer: () -> T): hd.q_2<T> = object : hd.q_2<T>, Lazy<T> by lazy(initializer) {}

    @JvmStatic
    fun <T> C(mode: LazyThreadSafetyMode, initializer: () -> T): hd.q_2<T> = object : hd.q_2<T>, Lazy<T> by lazy(mode, initializer) {}

    @JvmStatic
    fun L(source: kotlinx.io.Source): ByteArray = source.readByteArray()
}
