package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

// When the laid-out text has more than two lines, it is cut in the middle of its third line
// and ends with an ellipsis; otherwise the full text is used.
internal suspend fun EllipsizeText(
    layoutResultState: MutableState<TextLayoutResult?>,
    text: String,
    ellipsizedText: MutableState<String?>
) {
    // Until a layout exists nothing is set, so ellipsizedText stays null.
    val textLayoutResult = layoutResultState.value ?: return
    // A value already set is kept, so the cut is computed only once.
    if (ellipsizedText.value != null || textLayoutResult.lineCount <= 2) {
        if (ellipsizedText.value == null) {
            ellipsizedText.value = text
        }
    } else {
        val lineStart = textLayoutResult.getLineStart(2)
        val charOffset = (textLayoutResult.getLineEnd(2) - lineStart) / 2 + lineStart
        val substring = text.substring(0, charOffset.coerceAtMost(text.length))
        ellipsizedText.value = substring.trimEnd().toString() + "…"
    }
}
