package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * A card's text in [style] and [font], between [minLines] and [maxLines] lines, ellipsized.
 * [spacing] is the letter spacing packed as compiled code passes a TextUnit: the unit in the high
 * word (1 sp, 2 em, 0 unspecified) and the value's float bits in the low word.
 */
@Composable
fun AssetCardLayout(
    text: String,
    spacing: Long,
    style: TextStyle,
    font: FontWeight,
    modifier: Modifier,
    minLines: Int,
    maxLines: Int,
) {
    val value = Float.fromBits(spacing.toInt())
    val letterSpacing = when (spacing ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
    Text(
        text = text,
        modifier = modifier,
        letterSpacing = letterSpacing,
        fontWeight = font,
        overflow = TextOverflow.Ellipsis,
        minLines = minLines,
        maxLines = maxLines,
        style = style,
    )
}
