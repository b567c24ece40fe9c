// Compose UI: VelocityTracker.addPointerInputChange(change) (m).
package Ra

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

object f_2 {
    @JvmStatic
    fun m(tracker: VelocityTracker, change: PointerInputChange) = tracker.addPointerInputChange(change)
}
