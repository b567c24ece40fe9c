// Compose UI units: two Dp values are equal.
package units

object DpValues {
    fun equal(a: Float, b: Float) = a == b
}
