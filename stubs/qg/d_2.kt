// Kotlin collections: the empty list (a).
package qg

object d_2 {
    @JvmField val a: List<Nothing> = emptyList()
}
