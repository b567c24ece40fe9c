// Compose UI's node traversal (TraversableNode, the descendants of the same key and the traversal's actions), a node
// told its measured size (a shape of LayoutAwareModifierNode, whose size compiled code passes packed), and the node's
// owner with its drag-and-drop manager (internal to the library: a shape holding the targets that take drops).
package node

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants

typealias TraversableNode = androidx.compose.ui.node.TraversableNode

typealias DragEventResult = TraverseDescendantsAction

interface LayoutAwareNode {
    fun onRemeasured(size: Long)
}

/** A node's owner: its drag-and-drop manager. */
class NodeOwner {
    val dragAndDropManager = DragAndDropTargets()
}

/** The drag-and-drop targets an owner knows. */
open class DragAndDropTargets {
    val targets = LinkedHashSet<Any?>()
}

object DelegatableNodeKt {
    private val owner = NodeOwner()

    fun requireOwner(node: Any?): NodeOwner = owner

    /** Visits the descendants of [node]'s key until [visitor] cancels the traversal. */
    fun traverseDescendants(node: TraversableNode, visitor: (Any?) -> Any?) =
        node.traverseDescendants { visitor(it) as TraverseDescendantsAction }
}
