// Compose UI focus (internal): a focus requester's nodes (FocusRequestHandle.requesterNodes), a requester node
// (RequesterNode), a focus target (TargetNode) and its request (FocusActions.requestFocus), and the focus owner's move by
// direction (FocusMover, FocusMoverImpl.moveFocus); the library keeps them internal, so these hold the few values the
// compiled requestFocus reads.
package focus

import modifier.ChainNode
import vectors.ItemVector

class RequesterNode(val node: ChainNode)

class FocusRequestHandle(val requesterNodes: ItemVector)

open class TargetNode : ChainNode() {
    var focused: Boolean = false
}

object FocusActions {
    @JvmStatic
    fun requestFocus(node: TargetNode): Boolean {
        node.focused = true
        return true
    }
}

interface FocusMover

class FocusMoverImpl(private val manager: androidx.compose.ui.focus.FocusManager) : FocusMover {
    /** Moves the focus in a direction by its value (3 Left, 4 Right, 5 Up, 6 Down). */
    fun moveFocus(direction: Int): Boolean = manager.moveFocus(
        when (direction) {
            3 -> androidx.compose.ui.focus.FocusDirection.Left
            4 -> androidx.compose.ui.focus.FocusDirection.Right
            5 -> androidx.compose.ui.focus.FocusDirection.Up
            else -> androidx.compose.ui.focus.FocusDirection.Down
        },
    )
}
