// Compose UI's pointer input (internal to the library) as the merged ActionLambda's drag end reads it: a drag's change
// (its time and position) and the owner whose view configuration gives the maximum fling velocity.
package pointer

import androidx.compose.ui.geometry.Offset

class DragUpdate(val uptimeMillis: Long, val position: Offset)

class Owner(private val maximumFlingVelocity: Float) {
    fun measureState(): MeasureState = MeasureState(maximumFlingVelocity)

    class MeasureState(private val maximumFlingVelocity: Float) {
        fun velocity(): Float = maximumFlingVelocity
    }
}
