// Stand-in for the session replay SDK's capture state (no registry here serves the SDK): node ids,
// renderers and Compose modifier entries kept across captures (ViewCache), the view and Compose
// mappers the first-commit ViewHierarchyMapper walks with, and the renderers that read a node's texts.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.replay

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.amplitude.android.sessionreplay.config.MaskLevel
import java.lang.reflect.Field

class ReplayConfig(val maskLevel: MaskLevel?)

class ViewCache(val config: ReplayConfig, val dispatcher: Dispatcher2) {
    /** Node ids by the identity hash of their view or layout. */
    val ids = lazy { LinkedHashMap<Int, Int>() }

    /** Renderers by node id; a view's entry goes when it detaches. */
    val renderers = LinkedHashMap<Int, Any?>()

    @JvmField val trackedViews: Lazy<MutableMap<Int, Any?>> = lazyOf(renderers)

    /** Compose modifier entries by root node id, then by node id. */
    @JvmField val registry = OrderedRegistry()

    fun viewRenderer(view: View, renderKey: Int, mask: String?): Renderer =
        ViewRenderer(view, config.maskLevel ?: MaskLevel.LIGHT).also { renderers[renderKey] = it }
}

/** The web views under capture, by node id, and where the events their pages record go. */
class ViewState(val dispatcher: Dispatcher2, val handler: (Any?) -> Any?) {
    val webViews = LinkedHashMap<Int, BridgeState>()

    // The stand-in ships no rrweb recorder: the script reports whether the bridge is there.
    val injectionScript = lazy { "typeof AmplitudeNativeSessionReplay !== 'undefined'" }
}

var BridgeState.url: String?
    get() = message
    set(value) {
        message = value
    }

/** Maps views: the capture cache, the web view states, and the view and Compose cleanup on detach. */
class GetPriceHistoryContinuation(@JvmField val viewTracker: ViewCache, val webViewStates: ViewState, val dispatcher: Dispatcher2) {
    val cache get() = viewTracker
    @JvmField val registry = viewTracker.registry
}

typealias AndroidViewMapper = GetPriceHistoryContinuation

class ComposeViewMapper(val cache: ViewCache) {
    val modifierCache get() = cache.registry

    companion object {
        fun asDrawNode(node: Modifier.Node): DrawModifierNode? = node as? DrawModifierNode
    }
}

@Suppress("UNCHECKED_CAST")
val OrderedRegistry.entries get() = cache as MutableMap<Int, MutableMap<Int, ComposeNodeData>>

typealias ModifierEntry = ComposeNodeData

val ComposeNodeData.modifierHashes get() = modifierHashCodes
val ComposeNodeData.children get() = childrenRef

/** Builds the mapper for a walk: kind 0 views, kind 1 Compose layouts. */
class WebViewMapperCallback(private val mapper: ViewHierarchyMapper, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) {
        GetPriceHistoryContinuation(mapper.cache, mapper.webViewStates, mapper.dispatcher)
    } else {
        ComposeViewMapper(mapper.cache)
    }
}

/** Compose UI's layout node internals, reached by reflection: its modifier node chain and the chain's head. */
object ComposeFields {
    val nodeChain = lazy { field("androidx.compose.ui.node.LayoutNode", "nodes") }
    val head = lazy { field("androidx.compose.ui.node.NodeChain", "head") }
    val children = lazy { Class.forName("androidx.compose.ui.node.LayoutNode").getMethod("getZSortedChildren") }

    private fun field(owner: String, name: String): Field? =
        runCatching { Class.forName(owner).getDeclaredField(name).apply { isAccessible = true } }.getOrNull()
}

object NodeSteps {
    val child: (Modifier.Node) -> Modifier.Node? = { it.child }
}

// Compose geometry as the mapper names it: a rectangle's top left (d) and translate (i), an offset's difference (f).
fun Rect.d(): Offset = topLeft

fun Rect.i(offset: Offset): Rect = translate(offset)

fun Offset.Companion.f(a: Offset, b: Offset): Offset = a - b

val MutableVector<*>.c get() = size
val MutableVector<*>.a: Array<*> get() = this.content

fun ComposeDrawing(nodes: ArrayList<Pair<DrawModifierNode, androidx.compose.ui.layout.LayoutCoordinates>>, offset: Offset) =
    DrawModifierData(nodes, offset.packedValue)

data class RenderSignature(val className: String, val width: Int, val height: Int, val density: Density, val layoutDirection: LayoutDirection)

/** One text a renderer found, and whether it is editable or a password. */
class RenderedText(val text: String, val editable: Boolean, val password: Boolean)

interface Renderer {
    val level: MaskLevel

    fun texts(): List<RenderedText>
}

/** Reads a view's own text: a TextView's, an EditText being editable. */
class ViewRenderer(private val view: View, override val level: MaskLevel) : Renderer {
    override fun texts(): List<RenderedText> {
        val text = (view as? TextView)?.text?.toString()
        if (text.isNullOrEmpty()) return emptyList()
        val variation = view.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        val password = variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        return listOf(RenderedText(text, view is EditText, password))
    }
}

/**
 * Reads the texts a Compose layout shows from its semantics: a text field's text (editable, a
 * password when marked so) or its texts.
 */
class ComposeRenderer(val signature: RenderSignature, private val drawing: DrawModifierData, override val level: MaskLevel, private val dispatcher: Dispatcher2) : Renderer {
    override fun texts(): List<RenderedText> {
        val layout = drawing.drawModifierNodes.firstNotNullOfOrNull { ((it as Pair<*, *>).second as? NodeCoordinator)?.layoutNode }
        val semantics = layout?.semanticsConfiguration ?: return emptyList()
        semantics.getOrNull(SemanticsProperties.EditableText)?.let {
            return listOf(RenderedText(it.text, true, SemanticsProperties.Password in semantics))
        }
        return semantics.getOrNull(SemanticsProperties.Text).orEmpty().map { RenderedText(it.text, false, false) }
    }
}
