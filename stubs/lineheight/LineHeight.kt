// Compose UI text: LineHeightStyle, its alignment and trim given as compiled code packs it (1 first line's top,
// 16 last line's bottom, 17 both, 0 none).
package lineheight

import androidx.compose.ui.text.style.LineHeightStyle

fun LineHeightSpec(alignment: LineHeightStyle.Alignment, trim: Int) = LineHeightStyle(
    alignment,
    when (trim) {
        1 -> LineHeightStyle.Trim.FirstLineTop
        16 -> LineHeightStyle.Trim.LastLineBottom
        17 -> LineHeightStyle.Trim.Both
        else -> LineHeightStyle.Trim.None
    },
)

object LineHeightAlignments {
    val centered = LineHeightStyle.Alignment.Center
}
