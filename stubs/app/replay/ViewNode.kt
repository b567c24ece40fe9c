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

    // The capture's shared lock and handler, and the platform and Compose internals it reaches by
    // reflection (each null where it is missing).
    @JvmField val lockInitializer: () -> Any = { Any() }
    @JvmField val handlerInitializer: () -> Any = { android.os.Handler(android.os.Looper.getMainLooper()) }
    @JvmField val reflectedClassInitializer: () -> Any? = { type("android.view.ViewRootImpl") }
    @JvmField val reflectedFieldInitializer: () -> Any? = { field("android.view.ViewRootImpl", "mView") }
    @JvmField val canvasClassInitializer: () -> Any? = { type("android.graphics.RecordingCanvas") }
    @JvmField val canvasNativeInstanceInitializer: () -> Any? = { field("android.graphics.Canvas", "mNativeCanvasWrapper") }
    @JvmField val drawModifierNodeClassInitializer: () -> Any? = { type("androidx.compose.ui.node.DrawModifierNode") }
    @JvmField val canvasViewAndroidClassInitializer: () -> Any? = { type("androidx.compose.ui.platform.AndroidComposeView") }
    @JvmField val composeMappingUtilsClassInitializer: () -> Any? = { type("androidx.compose.ui.node.LayoutNode") }
    @JvmField val composeViewCanvasInstanceInitializer: () -> Any? = { field("androidx.compose.ui.platform.AndroidComposeView", "canvasHolder") }
    @JvmField val composeViewSkiaFieldNameInitializer: () -> Any? = { "internalCanvas" }
    @JvmField val framesFieldInitializer: () -> Any? = { field("android.view.Choreographer", "mFrameInfo") }
    @JvmField val textToRectInitializer: () -> Any? = { { text: android.widget.TextView -> android.graphics.Rect().also { text.getDrawingRect(it) } } }
    @JvmField val mainHandlerFieldInitializer: () -> Any? = { field("android.view.ViewRootImpl", "mHandler") }
    @JvmField val mutationObserverProcessorInitializer: () -> Any? = { java.util.concurrent.ConcurrentLinkedQueue<Any>() }

    fun type(name: String): Class<*>? = runCatching { Class.forName(name) }.getOrNull()

    fun field(owner: String, name: String): java.lang.reflect.Field? =
        runCatching { Class.forName(owner).getDeclaredField(name).apply { isAccessible = true } }.getOrNull()
}

/** More of the capture's lazily found internals, and its cached state. */
object LazyFactories {
    @JvmField val canvasSurfaceViewFactory: () -> Any? = { LazyInitializers.type("android.view.SurfaceView") }
    @JvmField val contextFieldFactory: () -> Any? = { LazyInitializers.field("android.view.View", "mContext") }
    @JvmField val composeViewCanvasClassFactory: () -> Any? = { LazyInitializers.type("androidx.compose.ui.graphics.AndroidCanvas") }
    @JvmField val discardedLazyFactory: () -> Any? = { null }
    @JvmField val maskWidgetsUtilClassFactory: () -> Any? = { LazyInitializers.type("com.amplitude.android.sessionreplay.MaskWidgetsUtil") }
    @JvmField val maskWidgetsUtilInstanceMethodFactory: () -> Any? = {
        runCatching { LazyInitializers.type("com.amplitude.android.sessionreplay.MaskWidgetsUtil")?.getMethod("getInstance") }.getOrNull()
    }
    @JvmField val cachedStateFactory: () -> Any? = { kotlinx.coroutines.flow.MutableStateFlow<Any?>(null) }
}

/** The kinds of view a capture tells apart. */
enum class ViewType { VIEW, TEXT_VIEW, WEB_VIEW, VIEW_GROUP }
