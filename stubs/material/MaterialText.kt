// Compose material: Text in compiled form (see joins.CompiledText; text() also takes its units and styles untyped), the
// tab row's indicator (TabRowDefaults.Indicator) and TabPosition.
package material

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import joins.callComposable
import joins.compiledText
import joins.unpackColor

object MaterialText : joins.CompiledText(material3 = false) {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Any, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = compiledText(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, default)
}

typealias SeasonInfo = androidx.compose.material.TabPosition

/** TabRowDefaults, as compiled code reaches the object (INSTANCE); indicator(modifier, height, color). */
class HorizontalDivider private constructor() {
    fun indicator(modifier: Modifier, height: Float, color: Long, composer: Composer, changed: Int) = callComposable(composer) {
        // Here a height of 0 takes TabRowDefaults.IndicatorHeight and a colour of 0 takes
        // LocalContentColor, where the library's Indicator would use that height and colour as
        // given.
        TabRowDefaults.Indicator(modifier, if (height == 0f) TabRowDefaults.IndicatorHeight else height.dp, if (color == 0L) androidx.compose.material.LocalContentColor.current else unpackColor(color))
    }

    companion object {
        @JvmField val INSTANCE = HorizontalDivider()
    }
}
