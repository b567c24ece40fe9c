// Compose UI text: TextStyle built in compiled form from the values its callers pass (colour and text units packed)
// and its defaults mask: bit 0 colour, 1 font size, 2 font weight, 7 letter spacing, 15 text align, 16 text direction,
// 17 line height; a value whose bit is set takes its default.
package style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit
import units.UiSupport

typealias TextStyleSpec = TextStyle

@Suppress("UNUSED_PARAMETER")
fun TextStyleSpec(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    letterSpacing: Long,
    fontFamily: Any?,
    textAlign: Int,
    textDirection: Int,
    lineHeight: Long,
    textIndent: Any?,
    defaults: Int,
): TextStyle = TextStyle(
    color = if (defaults and 0x1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = if (defaults and 0x2 != 0) TextUnit.Unspecified else UiSupport.textUnit(fontSize),
    fontWeight = if (defaults and 0x4 != 0) null else fontWeight,
    letterSpacing = if (defaults and 0x80 != 0) TextUnit.Unspecified else UiSupport.textUnit(letterSpacing),
    textAlign = if (defaults and 0x8000 != 0) TextAlign.Unspecified else textAlignOf(textAlign),
    textDirection = if (defaults and 0x10000 != 0) TextDirection.Unspecified else textDirectionOf(textDirection),
    lineHeight = if (defaults and 0x20000 != 0) TextUnit.Unspecified else UiSupport.textUnit(lineHeight),
)

/** TextAlign by its value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun textAlignOf(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/** TextDirection by its value: 1 Ltr, 2 Rtl, 3 Content, 4 ContentOrLtr, 5 ContentOrRtl. */
fun textDirectionOf(value: Int): TextDirection = when (value) {
    1 -> TextDirection.Ltr
    2 -> TextDirection.Rtl
    3 -> TextDirection.Content
    4 -> TextDirection.ContentOrLtr
    5 -> TextDirection.ContentOrRtl
    else -> TextDirection.Unspecified
}

/** TextAlign by its value. */
fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign = textAlignOf(value)
