// Compose UI util: lerp(start, stop, fraction) for floats.
package app.math

object Interpolation {
    fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}
