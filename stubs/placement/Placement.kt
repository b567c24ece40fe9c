// Compose UI layout: a placeable as compiled code places it (PlacedItem, its packed position) and the placement scope
// (PlacementContext: whether it is in its placement block, and the place of a placeable at a packed offset).
package placement

class PlacedItem {
    var position: Long = 0L
}

class PlacementContext {
    var inPlacementBlock: Boolean = false

    companion object {
        @JvmStatic
        fun place(scope: PlacementContext, item: PlacedItem, offset: Long) {
            item.position = offset
        }
    }
}
