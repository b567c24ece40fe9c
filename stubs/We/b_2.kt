// kotlinx.coroutines flow internals: NULL (b_2.b), the marker a channel-backed flow sends in place of
// null; the library keeps its own internal.
package We

object b_2 {
    @JvmField val b: Any = object {
        override fun toString() = "NULL"
    }
}
