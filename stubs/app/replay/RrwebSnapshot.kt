// Stand-in for the session replay SDK's snapshot writer (no registry here serves the SDK): a captured
// tree becomes an rrweb document, each node an absolutely placed element whose texts are text nodes,
// masked as the node's privacy tag and the mask level say.
package app.replay

import com.amplitude.android.sessionreplay.config.MaskLevel

class ElementNode(id: Int, val tagName: String, val attributes: Map<String, String>, val childNodes: List<SerializedNode>) : SerializedNode(id, 2)

class TextNode(id: Int, val textContent: String) : SerializedNode(id, 3)

class AddedNode(val parentId: Int, val nextId: Int?, val node: SerializedNode)

object TextMasking {
    /** amp-mask masks and amp-unmask shows whatever the level; otherwise LIGHT masks passwords, MEDIUM editable text, CONSERVATIVE all text. */
    fun masked(text: RenderedText, level: MaskLevel, maskTag: String?): Boolean = when (maskTag) {
        "amp-mask" -> true
        "amp-unmask" -> false
        else -> when (MaskLevelSwitchMap.`$SwitchMap$com$amplitude$android$sessionreplay$config$MaskLevel`[level.ordinal]) {
            1 -> text.password
            2 -> text.password || text.editable
            else -> true
        }
    }

    /** Every character but white space becomes "*", so the text keeps its shape. */
    fun mask(text: String): String = text.replace(Regex("\\S"), "*")
}

class RrwebSnapshot {
    // Text nodes keep their ids across captures, by their node and place.
    private val textIds = HashMap<String, Int>()

    fun document(root: ViewNode): DocumentNode {
        val head = ElementNode(3, "head", emptyMap(), emptyList())
        val body = ElementNode(4, "body", emptyMap(), listOf(element(root)))
        return DocumentNode(1, listOf(ElementNode(2, "html", emptyMap(), listOf(head, body))))
    }

    private fun element(node: ViewNode): ElementNode {
        val renderer = node.renderHolder.renderer
        val texts = renderer?.texts().orEmpty().mapIndexed { index, text ->
            val shown = if (TextMasking.masked(text, renderer!!.level, node.maskTag)) TextMasking.mask(text.text) else text.text
            TextNode(textIds.getOrPut("${node.id}:$index") { NodeIds.next() }, shown)
        }
        val style = StringBuilder("position:absolute;left:${node.left}px;top:${node.top}px;width:${node.width}px;height:${node.height}px")
        node.backgroundColor?.let { style.append(";background-color:#%06x".format(it and 0xffffff)) }
        val attributes = linkedMapOf("class" to node.className, "style" to style.toString())
        if (node.blocked) attributes["class"] = node.className + " rr-block"
        return ElementNode(node.id, node.tagName ?: "div", attributes, texts + node.children.map(::element))
    }
}
