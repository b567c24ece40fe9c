// Stand-in for the session replay SDK's capture tree: a captured view or Compose layout (ViewNode),
// the walk's tasks (DispatchTask) and the node ids.
package app.replay

import android.graphics.Matrix
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutInfo

@Suppress("UNUSED_PARAMETER")
class ViewNode(
    @JvmField val id: Int,
    val className: String,
    resourceName: String?,
    val blocked: Boolean,
    val tagName: String?,
    val left: Int,
    val top: Int,
    z: Float,
    val width: Int,
    val height: Int,
    scrollX: Int,
    scrollY: Int,
    matrix: Matrix?,
    val maskTag: String?,
    url: String?,
    clipChildren: Boolean,
    density: Float?,
) {
    @JvmField val viewId = id
    val renderHolder = RenderHolder()
    var backgroundColor: Int? = null
    val children = ArrayList<ViewNode>()

    fun addChild(node: ViewNode) {
        children += node
    }
}

class RenderHolder {
    var renderer: Renderer? = null
}

/** One step of the capture walk: a view, or a Compose layout under a root. */
sealed interface DispatchTask

class ViewNodeHolder(val view: View, val parent: ViewNode?) : DispatchTask

class ComposeNodeHolder(val layoutInfo: LayoutInfo, val parent: ViewNode, val rootId: Int, val offset: Offset) : DispatchTask

object MappingResult {
    val EMPTY get() = EmptySnapshotHolder.emptyState
}

object NodeIds {
    fun next(): Int = IdGenerator.nextId()
}

object LazyInitializers {
    @JvmField val emptyResult: () -> Any = { EmptySnapshotHolder.emptyState }

    // Ids up to 10 belong to the snapshot's document, html, head and body.
    @JvmField val counterInitializer: () -> Any = { java.util.concurrent.atomic.AtomicInteger(10) }
}
