// Compose material 3: HorizontalDivider(modifier, thickness, color) and Text in compiled form; a set bit of the defaults mask
// leaves its parameter at the default.
package widgets

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import joins.callComposable

/**
 * A null modifier falls back to Modifier, bits 2 and 4 of the defaults mask pick
 * DividerDefaults.Thickness and DividerDefaults.color, and the changed mask is never read.
 */
object Dividers {
    fun horizontal(modifier: Modifier?, thickness: Dp, color: Color, composer: Composer, changed: Int, defaults: Int) = callComposable(composer) {
        HorizontalDivider(
            modifier ?: Modifier,
            if (defaults and 2 != 0) DividerDefaults.Thickness else thickness,
            if (defaults and 4 != 0) DividerDefaults.color else color,
        )
    }
}


/** Compose material 3's Text in compiled form, with its colour and sizes as values (not packed). */
object StyledText {
    private val text = joins.CompiledText(true)

    /**
     * Any size that is neither sp nor em packs to 0L here, not to the NaN bits that Compose's own
     * TextUnit.Unspecified carries.
     */
    private fun packed(unit: androidx.compose.ui.unit.TextUnit): Long = when {
        unit.isSp -> (1L shl 32) or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
        unit.isEm -> (2L shl 32) or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
        else -> 0L
    }

    fun text(
        value: String, modifier: Modifier?, color: Color, fontSize: androidx.compose.ui.unit.TextUnit,
        fontStyle: androidx.compose.ui.text.font.FontStyle?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text.text(
        value, modifier, color.value.toLong(), packed(fontSize), fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}
