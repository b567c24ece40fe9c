// Compose UI's velocity tracking (internal to the library): a drag's change added to the trackers of each axis.
package rootnode

import pointer.DragUpdate
import velocity.AxisTracker
import velocity.Wrapper

object RootNodeKt {
    fun moveTo(wrapper: Wrapper, update: DragUpdate) {
        (wrapper.xTracker as AxisTracker).addSample(update.uptimeMillis, update.position.x)
        (wrapper.yTracker as AxisTracker).addSample(update.uptimeMillis, update.position.y)
        wrapper.lastEventTime = update.uptimeMillis
    }
}
