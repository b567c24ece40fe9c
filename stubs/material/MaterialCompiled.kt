// Compose material Text and material3 Surface called in compiled form (colours and text units packed; a set bit of
// the defaults mask takes the default).
package material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import joins.callComposable

object TextKt {
    @JvmStatic
    @Suppress("FunctionName")
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Q.G3_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}

object SurfaceKt {
    @JvmStatic
    @Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        // contentColor and border are dropped and the colour's default bit (0x4) is never read, so
        // the packed colour always applies, unlike material3, which would use colorScheme.surface
        // when that bit is set; the content gets contentColorFor(color) and no border.
        androidx.compose.material3.Surface(
            modifier ?: Modifier,
            shape = if (defaults and 0x2 != 0 || shape == null) RectangleShape else shape,
            color = Color(color.toULong()),
            tonalElevation = if (defaults and 0x10 != 0) 0.dp else tonalElevation.dp,
            shadowElevation = if (defaults and 0x20 != 0) 0.dp else shadowElevation.dp,
        ) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
    }
}
