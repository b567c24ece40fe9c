// Compose foundation text (internal): the text field cursor's draw block (kind 1): the field's content, then the
// cursor at the selection's offset as the field's text layout places it, in the brush and at the blink's alpha.
package app.settings.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import compose.cursor.CursorAnimationState
import compose.text.TextFieldState

@Suppress("UNUSED_PARAMETER")
class CursorDrawLambda(
    private val cursorState: CursorAnimationState,
    private val offsetMapping: OffsetMapping,
    private val value: TextFieldValue,
    private val textFieldState: TextFieldState,
    private val brush: Brush,
    private val kind: Int,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val alpha = cursorState.cursorAlpha
        val layout = textFieldState.layoutResult ?: return
        if (alpha == 0f) return
        val offset = offsetMapping.originalToTransformed(value.selection.start).coerceIn(0, layout.layoutInput.text.length)
        val rect = layout.getCursorRect(offset)
        val width = with(scope) { 2.dp.toPx() }
        val x = rect.left + width / 2
        scope.drawLine(brush, Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
    }
}
