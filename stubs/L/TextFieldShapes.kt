// Compose foundation text (internal): shapes of what ScreenContentLambda reads of it. H0_2 caches the text's minimum
// size inputs (a direction, b density, c font resolver, d style, e typeface, f the size packed); v0_2.b computes that
// size for the default text; Q_2 is the selection handle's state; k0_2 the text field's pointer state (h, whose b takes
// a position).
package L

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.unit.Constraints

class H0_2 {
    @JvmField var a: LayoutDirection? = null
    @JvmField var b: Density? = null
    @JvmField var c: FontFamily.Resolver? = null
    @JvmField var d: TextStyle? = null
    @JvmField var e: Any? = null
    @JvmField var f: Long = 0
}

object v0_2 {
    /** The size of one line of the empty default text in [style], packed as IntSize. */
    @JvmStatic
    fun b(style: TextStyle, density: Density, resolver: FontFamily.Resolver): Long {
        val paragraph = Paragraph("", style, Constraints(), density, resolver)
        val size = IntSize(kotlin.math.ceil(paragraph.minIntrinsicWidth).toInt(), kotlin.math.ceil(paragraph.height).toInt())
        return (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
    }
}

enum class Q_2 { None, Selection, Cursor }

class k0_2(@JvmField val h: Positions) {
    fun interface Positions {
        fun b(position: Offset)
    }
}
