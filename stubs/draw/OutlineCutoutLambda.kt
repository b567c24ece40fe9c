@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Compose material's outlined text field border draw (internal to the library): the content is drawn with the label's
// place cut out of the border, the label's packed size placed after the start padding (kind 3: the label sits on the top edge).
package draw

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.LayoutDirection

class OutlineCutoutLambda(private val labelSize: Long, private val padding: PaddingValues, private val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        val label = Size(labelSize)
        if (label.width > 0f) {
            val start = padding.calculateStartPadding(LayoutDirection.Ltr).toPx()
            clipRect(start, -label.height / 2, start + label.width, label.height / 2, ClipOp.Difference) { this@with.drawContent() }
        } else {
            drawContent()
        }
    }
}
