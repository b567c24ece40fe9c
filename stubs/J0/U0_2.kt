// Compose UI platform (Android only): MotionDurationScaleImpl, the window's animation duration scale
// (a: its scale factor state).
package J0

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale

class U0_2 : MotionDurationScale {
    @JvmField val a: MutableFloatState = mutableFloatStateOf(1f)

    override val scaleFactor: Float get() = a.floatValue
}
