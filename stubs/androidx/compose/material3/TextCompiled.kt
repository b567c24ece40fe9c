// Compose material 3: Text called in compiled form, its colour and sizes as values; a set bit of the defaults mask
// leaves that parameter at its default (bit n for parameter n).
package androidx.compose.material3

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
import joins.callComposable

fun Text(
    text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: TextUnit, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: TextUnit,
    overflow: TextOverflow, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = callComposable(composer) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // A maxLines or minLines of zero or less falls back here to Int.MAX_VALUE or 1. The library's
    // Text instead throws IllegalArgumentException when either is not greater than zero.
    Text(
        text, if (given(1)) modifier ?: Modifier else Modifier, if (given(2)) color else Color.Unspecified,
        fontSize = if (given(3)) fontSize else TextUnit.Unspecified, fontStyle = fontStyle, fontWeight = fontWeight,
        fontFamily = fontFamily, letterSpacing = if (given(7)) letterSpacing else TextUnit.Unspecified,
        textDecoration = textDecoration, textAlign = textAlign,
        lineHeight = if (given(10)) lineHeight else TextUnit.Unspecified, overflow = if (given(11)) overflow else TextOverflow.Clip,
        softWrap = if (given(12)) softWrap else true, maxLines = if (given(13) && maxLines > 0) maxLines else Int.MAX_VALUE,
        minLines = if (given(14) && minLines > 0) minLines else 1, onTextLayout = onTextLayout,
        style = if (given(16)) style ?: LocalTextStyle.current else LocalTextStyle.current,
    )
}
