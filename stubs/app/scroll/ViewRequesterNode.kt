// Compose foundation (internal): the bring-into-view requester's node (BringIntoViewRequesterNode): the rect of a
// child in its coordinates (localRectOf) and the scrolling container it asks (contentNode: its viewport size and where
// a rect must move to be seen).
package app.scroll

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import app.platform.BoundsProvider

class ViewRequesterNode(val contentNode: ContentNode, private val coordinates: LayoutCoordinates?) {
    class ContentNode(val viewportSize: Long, private val destination: (Rect, Long) -> Long) {
        fun computeDestination(rect: Rect, size: Long): Long = destination(rect, size)
    }

    companion object {
        @JvmStatic
        fun localRectOf(node: ViewRequesterNode, coordinates: LayoutCoordinates, provider: BoundsProvider): Rect? {
            val own = node.coordinates ?: return null
            val bounds = provider.bounds(coordinates) ?: return null
            return bounds.translate(own.localPositionOf(coordinates, androidx.compose.ui.geometry.Offset.Zero))
        }
    }
}
