// Compose material's Text called in compiled form: the text, its seventeen parameters (colours and text units packed
// as longs, as compiled code passes them), the composer, the changed words and the mask of parameters left at their
// defaults (bit n for parameter n; bit 0 is the text).
package joins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** A TextUnit from its packed value: the unit in bits 32 to 39 (1 sp, 2 em), the value's float bits below. */
fun textUnit(packed: Long): TextUnit = when ((packed ushr 32) and 0xFF) {
    1L -> Float.fromBits(packed.toInt()).sp
    2L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** A colour from its packed value. */
fun color(packed: Long): Color = Color(packed.toULong())

/** The parameters of a compiled-form Text call, each at its default when its mask bit is set. */
class TextCall(
    val text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    val fontStyle: FontStyle?,
    val fontWeight: FontWeight?,
    val fontFamily: FontFamily?,
    letterSpacing: Long,
    val textDecoration: TextDecoration?,
    val textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    val onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?,
    private val defaults: Int,
) {
    private fun given(bit: Int) = defaults and (1 shl bit) == 0
    val modifier = if (given(1)) modifier ?: Modifier else Modifier
    val color = if (given(2)) color(color) else Color.Unspecified
    val fontSize = if (given(3)) textUnit(fontSize) else TextUnit.Unspecified
    val letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified
    val lineHeight = if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified
    val overflow = if (given(11)) listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)[overflow.coerceIn(0, 2)] else TextOverflow.Clip
    val softWrap = if (given(12)) softWrap else true
    val maxLines = if (given(13) && maxLines > 0) maxLines else Int.MAX_VALUE
    val minLines = if (given(14) && minLines > 0) minLines else 1
    val style = if (given(16)) style else null
}

/** Text in compiled form: material 3's when [material3], else material's. */
open class CompiledText(private val material3: Boolean) {
    @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val call = TextCall(
            text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, defaults,
        )
        callComposable(composer) { ShowText(call, material3) }
    }
}

@Composable
private fun ShowText(call: TextCall, material3: Boolean) = with(call) {
    if (material3) {
        androidx.compose.material3.Text(
            text, modifier, color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
            letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight,
            overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout,
            style = style ?: androidx.compose.material3.LocalTextStyle.current,
        )
    } else {
        androidx.compose.material.Text(
            text, modifier, color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
            letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight,
            overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout ?: {},
            style = style ?: androidx.compose.material.LocalTextStyle.current,
        )
    }
}
