// Compose UI node (internal): a node that delegates to others (CompositeNode), a weak reference to a node
// (NodeReference), and the traversal's steps (NodeTraversal: pop a vector's last, add a node's children).
package nodes

import modifier.ChainNode
import vectors.ItemVector

open class CompositeNode : ChainNode() {
    var delegate: ChainNode? = null
}

class NodeReference(value: Any?) : java.lang.ref.WeakReference<Any?>(value)

object NodeTraversal {
    @JvmStatic
    fun popOrNull(vector: ItemVector?): ChainNode? =
        if (vector == null || vector.size == 0) null else vector.removeAt(vector.size - 1) as ChainNode

    @JvmStatic
    fun addChildren(vector: ItemVector, node: ChainNode) {
        var child = node.child
        while (child != null) {
            vector.add(child)
            child = child.child
        }
    }
}
