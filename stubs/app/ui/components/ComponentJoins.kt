// Library members the merged lambdas of app.ui.components call under the names they give them: TextStyle.copy with
// compiled code's packed colour and text units (copyOf), and a composition local read as the app colours' one
// (localColors).
package app.ui.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import joins.color
import joins.textUnit

@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.copyOf(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    baselineShift: Int,
    lineHeight: Long,
    platformStyle: PlatformTextStyle?,
    lineHeightStyle: LineHeightStyle?,
    defaults: Int,
) = style.copy(
    color = color(color),
    fontSize = textUnit(fontSize),
    fontWeight = fontWeight ?: style.fontWeight,
    fontFamily = fontFamily ?: style.fontFamily,
    letterSpacing = textUnit(letterSpacing),
    lineHeight = textUnit(lineHeight),
    platformStyle = platformStyle,
    lineHeightStyle = lineHeightStyle,
)

val <T> ProvidableCompositionLocal<T>.localColors get() = this
