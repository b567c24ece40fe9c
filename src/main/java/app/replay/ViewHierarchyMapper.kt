/*
 * Builds a ViewNode tree one queued task at a time. mapNode takes the first task, maps either an
 * Android View or a Compose LayoutInfo, attaches the result to its parent node, and appends the
 * child tasks to the end of the deque. Repeated calls therefore walk the hierarchy breadth-first.
 * Node ids are kept per object instance in the shared ViewCache, and mask tags pass from parent to
 * child. Unmasked WebViews get a JavaScript bridge and an injected recording script. Compose nodes
 * reuse cached modifier entries and renderers while their modifiers and size stay the same.
 */
package app.replay

import J0.q1_2
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.ModifierInfo
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import app.player.dispatch2.CallbackDispatcher
import app.callbacks.DispatchDataEvent
import app.logging.LogMessage
import app.mapping.NodeCallback
import app.views.ViewUtils
import app.webview.WebViewCleanup
import com.amplitude.android.sessionreplay.config.MaskLevel
import com.amplitude.d2_2
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.LinkedHashMap
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.runtime.collection.MutableVector

class ViewHierarchyMapper(
    val dispatcher: Dispatcher2,
    val cache: ViewCache,
    val webViewStates: ViewState,
) {
    val emptyResult = lazy(LazyInitializers.emptyResult)
    /**
     * mapNode casts this value to AndroidViewMapper and composeMapper's to ComposeViewMapper; each
     * is built on first use.
     */
    val webViewMapper = lazy(WebViewMapperCallback(this, 0))
    val composeMapper = lazy(WebViewMapperCallback(this, 1))

    /**
     * The deque must not be empty, because removeFirst throws otherwise. Skipped entries
     * (invisible views, or Compose layouts that are unattached, unplaced or zero-sized) give
     * MappingResult.EMPTY and queue no children.
     */
    fun mapNode(nodes: ArrayDeque<DispatchTask>): ViewNode? {
        val current = nodes.removeFirst()
        val noChildren = emptyList<DispatchTask>()
        val (currentNode, children) = when (current) {
            is ViewNodeHolder -> {
                val mapper = webViewMapper.value as AndroidViewMapper
                val view = current.view
                if (ViewUtils.isVisible(view)) {
                    val location = IntArray(2)
                    // Only a root view, one whose parent is not a View, gets its screen location
                    // added. Children keep [0,0] and so stay relative to their parent. For
                    // example, a root at screen y 63 with top 0 maps to y 63, and a child with top
                    // 10 maps to 10.
                    if (view.parent !is View) {
                        view.getLocationOnScreen(location)
                    }
                    val density = view.context.resources.displayMetrics.density
                    val onIdAssigned = NodeCallback(12, view, mapper)
                    val ids = mapper.cache.ids.value as MutableMap<Int, Int>
                    // Ids are keyed by identityHashCode, so the same view instance keeps its id
                    // across passes. The NodeCallback runs only when a new id is handed out.
                    val nodeId = ids.getOrPut(System.identityHashCode(view)) {
                        val newId = NodeIds.next()
                        onIdAssigned.invoke(newId)
                        newId
                    }
                    val parent = current.parent
                    val inheritedMask = parent?.maskTag
                    val ownMask = if (ViewUtils.hasTag(view, "amp-mask")) {
                        "amp-mask"
                    } else if (ViewUtils.hasTag(view, "amp-unmask")) {
                        "amp-unmask"
                    } else {
                        null
                    }
                    // A masked parent always keeps its children masked
                    val maskTag = when {
                        inheritedMask == "amp-mask" -> "amp-mask"
                        // Without an inherited amp-mask, the view's own tag wins, so a parent with
                        // amp-unmask and a child with amp-mask gives amp-mask. With no own tag,
                        // the parent's value, possibly null, carries over.
                        ownMask != null -> ownMask
                        else -> inheritedMask
                    }
                    val isWebView = view is WebView
                    // WebView geometry is divided by density and truncated, e.g. 1080 px at 2.75
                    // gives 392. Other views keep pixel values plus their scroll offsets and
                    // clipChildren.
                    val node = if (isWebView) {
                        val webView = view
                        ViewNode(
                            nodeId,
                            view.javaClass.name,
                            null,
                            ViewUtils.hasTag(view, "amp-block"),
                            "iframe",
                            (webView.left / density).toInt(),
                            (webView.top / density).toInt(),
                            webView.z,
                            (webView.width / density).toInt(),
                            (webView.height / density).toInt(),
                            0,
                            0,
                            Matrix(webView.matrix),
                            maskTag,
                            null,
                            false,
                            density,
                        )
                    } else {
                        ViewNode(
                            nodeId,
                            view.javaClass.name,
                            null,
                            ViewUtils.hasTag(view, "amp-block"),
                            "div",
                            view.left + location[0],
                            view.top + location[1],
                            view.z,
                            view.width,
                            view.height,
                            view.scrollX,
                            view.scrollY,
                            Matrix(view.matrix),
                            maskTag,
                            null,
                            if (view is ViewGroup) view.clipChildren else false,
                            null,
                        )
                    }
                    // The node joins its parent before the blocked check, so blocked views still
                    // appear but their children are never queued.
                    parent?.addChild(node)
                    if (node.blocked) {
                        Pair(node, noChildren)
                    } else {
                        val renderKey = node.id
                        val nodeMask = node.maskTag
                        // Only WebViews tagged amp-unmask get the bridge. Any other WebView, being
                        // a ViewGroup, takes the generic path below.
                        if (isWebView && nodeMask == "amp-unmask") {
                            val webView = view
                            val states = mapper.webViewStates
                            // The bridge state and its attach and detach hooks are created once
                            // per node id; later passes reuse the stored state.
                            val bridgeState = states.webViews.getOrPut(renderKey) {
                                val onDetached = WebViewCleanup(states, renderKey, 4)
                                val newState = BridgeState()
                                webView.doOnAttach {
                                    val bridge = SessionReplayBridge(newState, CallbackDispatcher(states))
                                    webView.settings.javaScriptEnabled = true
                                    webView.addJavascriptInterface(bridge, "AmplitudeNativeSessionReplay")
                                    // Resetting enabled on attach makes the next pass inject the
                                    // script again.
                                    newState.enabled = false
                                }
                                webView.doOnDetach {
                                    webView.removeJavascriptInterface("AmplitudeNativeSessionReplay")
                                    newState.enabled = false
                                    // Detaching removes the interface and resets enabled before
                                    // running the cleanup built for this node id.
                                    onDetached.invoke()
                                }
                                newState
                            }
                            // A new page needs the recording script injected again
                            if (bridgeState.url != webView.url) {
                                bridgeState.url = webView.url
                                bridgeState.enabled = false
                            }
                            // enabled is set before evaluation so later passes don't inject again
                            // while the callback is pending. The callback then stores whether the
                            // script returned "true", so a failed injection is retried on the next
                            // pass.
                            if (!bridgeState.enabled) {
                                states.dispatcher.debug(LogMessage(webView, 22))
                                bridgeState.enabled = true
                                webView.evaluateJavascript(
                                    states.injectionScript.value,
                                    WebViewEvaluationCallback(states, bridgeState, webView),
                                )
                            }
                            // The page content arrives through the bridge, so no native children
                            // are queued.
                            Pair(node, noChildren)
                        } else {
                            val renderHolder = node.renderHolder
                            if (view is ViewGroup) {
                                val background = view.background
                                // A plain ColorDrawable background is stored as a colour with no
                                // renderer. Any other background, or none, gets a renderer from
                                // the cache.
                                val color = (background as? ColorDrawable)?.color
                                if (color == null) {
                                    renderHolder.renderer = mapper.cache.viewRenderer(view, renderKey, nodeMask)
                                } else {
                                    node.backgroundColor = color
                                }
                                // The returned tasks go to the end of the deque, after any
                                // siblings still waiting.
                                val childTasks = Me.m_2.i0(q1_2(view, 4), NodeCallback(14, node, mapper))
                                Pair(node, childTasks.toList())
                            } else {
                                renderHolder.renderer = mapper.cache.viewRenderer(view, renderKey, nodeMask)
                                Pair(node, noChildren)
                            }
                        }
                    }
                } else {
                    mapper.dispatcher.debug(LogMessage(current, 26))
                    MappingResult.EMPTY
                }
            }
            is ComposeNodeHolder -> {
                val mapper = composeMapper.value as ComposeViewMapper
                val layoutInfo = current.layoutInfo
                // All four checks must pass; otherwise the layout and its subtree are skipped.
                if (layoutInfo.isAttached && layoutInfo.isPlaced && layoutInfo.width > 0 && layoutInfo.height > 0) {
                    val viewCache = mapper.cache
                    val ids = viewCache.ids.value as MutableMap<Int, Int>
                    // Same id scheme as for views, but no callback runs when a new id is assigned.
                    val nodeId = ids.getOrPut(System.identityHashCode(layoutInfo)) { NodeIds.next() }
                    val modifierInfo = layoutInfo.getModifierInfo()
                    val bounds = G0.g0_2.e(layoutInfo.coordinates)
                    val edgeInfo = id.n_2.G0(modifierInfo)
                    val modifierBounds = if (edgeInfo != null) G0.g0_2.e(edgeInfo.coordinates) else bounds
                    // This offset is handed to every child ComposeNodeHolder created below.
                    val offset = p0.a_2.f(bounds.d(), modifierBounds.d())
                    // Modifier bounds are used whenever the layout has any modifier info; either
                    // choice is then combined with the holder's own offset.
                    val translated = (if (modifierInfo.isNotEmpty()) modifierBounds else bounds).i(current.offset)
                    // The modifier node chain is only reachable through reflection
                    val nodeChain = try {
                        val field = ComposeFields.nodeChain.value
                        // ComposeFields.nodeChain may be null, and any reflection failure also
                        // gives null. That only turns off draw-modifier capture below.
                        field?.get(layoutInfo)
                    } catch (e: Throwable) {
                        null
                    }
                    val modifierHashes = ArrayList<Int>()
                    var maskModifier: String? = null
                    var layoutId: String? = null
                    // The last d2_2 modifier sets the mask, and a LayoutIdElement whose value is a
                    // String gives the node's class name. Every modifier's hash is kept in order
                    // so changes can be detected.
                    for (info in modifierInfo) {
                        val modifier = info.modifier
                        if (modifier is d2_2) {
                            maskModifier = modifier.a
                        } else if (modifier.javaClass.simpleName == "LayoutIdElement") {
                            val valueOverride = (modifier as InspectableValue).valueOverride
                            layoutId = valueOverride as? String
                        }
                        modifierHashes.add(modifier.hashCode())
                    }
                    val parent = current.parent
                    val inheritedMask = parent.maskTag
                    // Same precedence as for views, but the value comes from a modifier. Only here
                    // does the mask "amp-block" mark a node blocked.
                    val mask = when {
                        inheritedMask == "amp-mask" -> "amp-mask"
                        maskModifier != null -> maskModifier
                        else -> inheritedMask
                    }
                    val blocked = mask == "amp-block"
                    // When the layout hosts an Android view, that view becomes the only child
                    // task, so view mapping continues beneath the Compose node.
                    val interopView = (layoutInfo as? I0.v_2)?.interopView
                    val left = translated.left
                    val top = translated.top
                    // Compose nodes carry no z, scroll, matrix or density. Width and height are
                    // truncated differences of the translated bounds.
                    val node = ViewNode(
                        nodeId,
                        layoutId ?: "unknown",
                        null,
                        blocked,
                        null,
                        left.toInt(),
                        top.toInt(),
                        0.0f,
                        (translated.right - left).toInt(),
                        (translated.bottom - top).toInt(),
                        0,
                        0,
                        null,
                        mask,
                        null,
                        false,
                        null,
                    )
                    parent.addChild(node)
                    if (node.blocked) {
                        Pair(node, noChildren)
                    } else if (interopView == null) {
                        val entryFactory = DispatchDataEvent(10, modifierHashes, layoutInfo)
                        val entriesByRoot = mapper.modifierCache.entries
                        val rootId = current.rootId
                        // Entries are kept per root id, then per node id, and built by the factory
                        // on first sight.
                        val entry = entriesByRoot.getOrPut(rootId) { LinkedHashMap() }
                            .getOrPut(nodeId) { entryFactory.invoke() as ModifierEntry }
                        val unchanged = entry.modifierHashes == modifierHashes
                        val childrenRef = entry.children
                        // A changed hash list replaces the entry but keeps the same children
                        // reference.
                        if (!unchanged) {
                            entriesByRoot.getOrPut(rootId) { LinkedHashMap() }[nodeId] =
                                ModifierEntry(modifierHashes, childrenRef)
                        }
                        val headNode = if (nodeChain != null) {
                            try {
                                val field = ComposeFields.head.value
                                field?.get(nodeChain) as? androidx.compose.ui.Modifier.Node
                            } catch (e: Throwable) {
                                null
                            }
                        } else {
                            null
                        }
                        // Modifier nodes are followed from the head by NodeSteps.child and paired
                        // by position with each modifier's coordinates. zip stops at the shorter
                        // list, so extra items on either side are dropped.
                        val modifierNodes = generateSequence(headNode, NodeSteps.child).toList()
                        val pairs = modifierNodes.zip(modifierInfo.map { it.coordinates })
                        val drawNodes = ArrayList<Pair<DrawModifierNode, LayoutCoordinates>>()
                        for ((modifierNode, coordinates) in pairs) {
                            val drawNode = ComposeViewMapper.asDrawNode(modifierNode)
                            if (drawNode != null) {
                                drawNodes.add(Pair(drawNode, coordinates))
                            }
                        }
                        // A renderer is attached here only when at least one draw modifier was
                        // found.
                        if (drawNodes.isNotEmpty()) {
                            val renderKey = node.id
                            val drawing = ComposeDrawing(drawNodes, modifierBounds.d())
                            val signature = RenderSignature(
                                node.className,
                                node.width,
                                node.height,
                                layoutInfo.density,
                                layoutInfo.layoutDirection,
                            )
                            val renderers = viewCache.renderers
                            var renderer = renderers.get(renderKey) as? ComposeRenderer
                            // Rebuild the renderer when its size or modifiers changed
                            if (renderer == null || renderer.signature != signature || !unchanged) {
                                val maskLevel = viewCache.config.maskLevel
                                // LIGHT is used when the config sets no mask level.
                                val level = maskLevel ?: MaskLevel.LIGHT
                                renderer = ComposeRenderer(signature, drawing, level, viewCache.dispatcher)
                                renderers.put(renderKey, renderer)
                            }
                            node.renderHolder.renderer = renderer
                        }
                        // The first c elements of the vector's a array become child tasks, each
                        // sharing this root id and the offset computed above. A null reference
                        // queues nothing.
                        val childVector = childrenRef.get() as MutableVector<*>?
                        val childTasks = if (childVector != null) {
                            val size = childVector.c
                            Array(size) { index ->
                                ComposeNodeHolder(childVector.a[index] as LayoutInfo, node, current.rootId, offset)
                            }.toList()
                        } else {
                            noChildren
                        }
                        Pair(node, childTasks)
                    } else {
                        // Interop layouts queue their Android view with this node as its parent.
                        Pair(node, listOf(ViewNodeHolder(interopView, node)))
                    }
                } else {
                    MappingResult.EMPTY
                }
            }
        }
        // Children go to the back of the deque, so callers must keep calling until it is empty to
        // map the whole tree.
        nodes.addAll(children as List<DispatchTask>)
        return currentNode as ViewNode?
    }
}
