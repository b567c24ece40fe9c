// An obfuscated name that stands for several calls, one per member:
// m is Compose UI's VelocityTracker.addPointerInputChange(change); c0 is the crash reporter's
// record call, c0(message, throwable).
package Ra

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

object f_2 {
    @JvmStatic
    fun m(tracker: VelocityTracker, change: PointerInputChange) = tracker.addPointerInputChange(change)

    @JvmStatic fun c0(message: String?, error: Throwable) = reporting.CrashReporter.report(message, error)
}
