// Compose: Text, IconButton, Image and TextUnit/TextAlign/Color as compiled code passes them (colours and text
// units packed in a Long, value classes boxed, a default mask whose bit i leaves argument i to its default).
package joins

import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text unit in sp as compiled code packs it (the sp type over the float's bits); 0 is Unspecified. */
fun packSp(value: Float): Long = (1L shl 32) or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)

fun unpackTextUnit(packed: Long): TextUnit = if (packed == 0L) TextUnit.Unspecified else Float.fromBits(packed.toInt()).sp

/** A packed colour; 0 with its default bit set is Unspecified. */
fun unpackColor(packed: Long): Color = Color(packed.toULong())

private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

/** material3 Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
 * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style). */
@Suppress("UNCHECKED_CAST")
fun compiledText(
    text: String, modifier: Modifier?, color: Long, fontSize: Any, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, default: Int,
) = callComposable(composer) {
    Text(
        text,
        modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
        color = if (default.isDefault(2)) Color.Unspecified else unpackColor(color),
        fontSize = if (default.isDefault(3)) TextUnit.Unspecified else fontSize as? TextUnit ?: unpackTextUnit(fontSize as Long),
        fontStyle = fontStyle as FontStyle?, fontWeight = fontWeight, fontFamily = fontFamily as FontFamily?,
        letterSpacing = if (default.isDefault(7)) TextUnit.Unspecified else unpackTextUnit(letterSpacing),
        textDecoration = textDecoration as TextDecoration?, textAlign = textAlign,
        lineHeight = if (default.isDefault(10)) TextUnit.Unspecified else unpackTextUnit(lineHeight),
        overflow = if (default.isDefault(11)) TextOverflow.Clip else overflows.first { it.hashCode() == overflow },
        softWrap = default.isDefault(12) || softWrap,
        maxLines = if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
        minLines = if (default.isDefault(14)) 1 else minLines,
        onTextLayout = onTextLayout as ((TextLayoutResult) -> Unit)?,
        style = style ?: androidx.compose.material3.LocalTextStyle.current,
    )
}

private val overflows = listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)

/** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
fun compiledIconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, content: @Composable () -> Unit, composer: Composer, default: Int) =
    callComposable(composer) { IconButton(onClick, modifier ?: Modifier, default.isDefault(2) || enabled, content = content) }

/** foundation Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
fun compiledImage(
    painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
    alpha: Float, colorFilter: ColorFilter?, composer: Composer, default: Int,
) = callComposable(composer) {
    Image(
        painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
        if (default.isDefault(5)) 1f else alpha, colorFilter,
    )
}
