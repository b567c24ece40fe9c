// Compose UI's drag and drop as the merged ActionLambda and DragTargetNode read it (internal to the library): an event
// with its payload and position, the position read from it, the manager that holds the targets, whether a target's
// measured bounds hold a position, and the traversal key of the targets.
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

class DragAndDropEvent(val payload: Any?, val position: Offset = Offset.Zero)

object DragAndDropEventSource {
    fun of(event: DragAndDropEvent): Offset = event.position
}

typealias DefaultDragAndDropManager = node.DragAndDropTargets

object NodeBounds {
    fun containsPosition(node: DragTargetNode, position: Offset): Boolean {
        val size = IntSize(node.measuredSize.shr(32).toInt(), node.measuredSize.toInt())
        return position.x in 0f..size.width.toFloat() && position.y in 0f..size.height.toFloat()
    }
}

object DragTargetTraverseKey
