// Compose foundation gestures (internal): the accumulated scroll delta (a0_2: packed a, plus a), the scrolling logic
// (R0_2: reverse d, dispatch f) and the near-zero check (Z_2.a).
package y

abstract class a0_2 {
    @JvmField var a: Long = 0L
    abstract fun a(delta: Any): a0_2
}

abstract class R0_2 {
    abstract fun d(packed: Long): Long
    abstract fun f(packed: Long): Float
}

object Z_2 {
    @JvmStatic fun a(value: Float): Boolean = kotlin.math.abs(value) < 0.01f
}
