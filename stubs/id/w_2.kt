// Stands for kotlin.collections.EmptyMap: a is its instance, emptyMap().
package id

object w_2 {
    @JvmField
    val a: Map<Any?, Nothing> = emptyMap()
}
