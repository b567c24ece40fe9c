// Compose UI node (internal): a node of a modifier chain as the focus search walks it: its kinds, its children's kinds,
// whether it is attached, and its child.
package modifier

open class ChainNode {
    var kindSet: Int = 0
    var aggregateChildKindSet: Int = 0
    var isAttached: Boolean = true
    var child: ChainNode? = null
}
