/*
 * Tracks which drag-and-drop target below this node currently holds a drag, and routes drag events
 * along that chain. updateDragTarget keeps the current target while the event position stays
 * inside it; otherwise it searches descendants with ActionLambda case 0, notifies the old and new
 * targets, and stores the result in parent. The other dispatch methods forward events along the
 * parent and child links until they reach a node with no link. onDetach and dispatchEnded clear
 * links, so removed or ended nodes stop receiving events.
 */
package app.ui.compose

import callbacks.ActionListener
import kotlin.jvm.internal.Ref
import modifier.Node
import node.DelegatableNodeKt
import node.LayoutAwareNode
import node.TraversableNode

class DragTargetNode :
    Node(),
    TraversableNode,
    LayoutAwareNode {
    /**
     * Holds the target found by updateDragTarget, not this node's layout parent; null means no
     * descendant currently contains the drag.
     */
    var parent: DragTargetNode? = null

    var child: DragTargetNode? = null

    val handler: ActionListener? = null

    var measuredSize: Long = 0L

    override val traverseKey: Any
        get() = DragTargetTraverseKey

    override fun onRemeasured(size: Long) {
        measuredSize = size
    }

    /**
     * Forwards to the held target, or else to child; a node with neither link returns false.
     */
    fun handleDragEvent(event: DragAndDropEvent): Boolean {
        val parent = parent
        return if (parent == null) {
            this.child?.handleDragEvent(event) ?: false
        } else {
            parent.handleDragEvent(event)
        }
    }

    override fun onDetach() {
        parent = null
        child = null
    }

    fun dispatchExited(event: DragAndDropEvent) {
        val child = child
        if (child == null) {
            parent?.dispatchExited(event)
        } else {
            child.dispatchExited(event)
        }
    }

    /**
     * Notifies child and then the held target, then clears the held target so the next
     * updateDragTarget starts a fresh search.
     */
    fun dispatchEnded(event: DragAndDropEvent) {
        child?.dispatchEnded(event)
        parent?.dispatchEnded(event)
        parent = null
    }

    fun updateDragTarget(event: DragAndDropEvent) {
        val parent = parent
        val target =
            if (parent != null && NodeBounds.containsPosition(parent, DragAndDropEventSource.of(event))) {
                parent
            } else if (!node.isAttached) {
                null
            } else {
                // Finds the first registered descendant target that contains the event position.
                val result = Ref.ObjectRef<TraversableNode?>()
                DelegatableNodeKt.traverseDescendants(
                    this,
                    ActionLambda(result, 0, this, event),
                )
                result.element as DragTargetNode?
            }

        if (target != null && parent == null) {
            target.dispatchExited(event)
            target.updateDragTarget(event)
            child?.dispatchEnded(event)
        } else if (target == null && parent != null) {
            val downstream = child
            if (downstream != null) {
                downstream.dispatchExited(event)
                downstream.updateDragTarget(event)
            }
            parent.dispatchEnded(event)
        } else if (target != parent) {
            target?.dispatchExited(event)
            target?.updateDragTarget(event)
            parent?.dispatchEnded(event)
        } else if (target != null) {
            target.updateDragTarget(event)
        } else {
            child?.updateDragTarget(event)
        }

        // The new target is stored only at the end, so the branches above can still compare it
        // with the previous one held in the local parent.
        this.parent = target
    }

    fun dispatchToLeaf(event: DragAndDropEvent) {
        val downstream = child
        if (downstream == null) {
            parent?.dispatchToLeaf(event)
        } else {
            downstream.dispatchToLeaf(event)
        }
    }
}
