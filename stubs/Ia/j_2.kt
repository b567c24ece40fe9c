// Kotlin ranges: coerceAtLeast (S) and coerceAtMost (U) on floats.
package Ia

object j_2 {
    @JvmStatic fun S(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)
    @JvmStatic fun U(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)
}
