// Compose material under its shrunk names, called in compiled form: Text (G3_2.b; colours and text units packed, a set
// bit of the defaults mask takes the default), Typography and LocalTypography (H3_2, I3_2.b), Colors and LocalColors
// (Q_2, T_2.a), LocalContentColor (a0_2.a, its colour as q0.r_2), LocalContentAlpha (Z_2.a), IconButton (b1_2.a) and the
// content a ContentAlpha provider composes (W0_2, kind 3).
package Q

import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import joins.callComposable
import units.UiSupport

typealias H3_2 = androidx.compose.material.Typography

typealias Q_2 = androidx.compose.material.Colors

object I3_2 {
    @JvmField val b = MaterialLocals.typography
}

object T_2 {
    @JvmField val a = MaterialLocals.colors
}

object a0_2 {
    /** The content colour material's LocalContentColor holds, as compiled code reads it (a packed colour). */
    @JvmField val a = compositionLocalWithComputedDefaultOf { q0.r_2(LocalContentColor.currentValue.value.toLong()) }
}

object Z_2 {
    @JvmField val a = LocalContentAlpha
}

object G3_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = callComposable(composer) {
        Text(
            text,
            modifier = if (defaults and 0x2 != 0 || modifier == null) Modifier else modifier,
            color = if (defaults and 0x4 != 0) Color.Unspecified else Color(color.toULong()),
            fontSize = if (defaults and 0x8 != 0) TextUnit.Unspecified else UiSupport.textUnit(fontSize),
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = if (defaults and 0x80 != 0) TextUnit.Unspecified else UiSupport.textUnit(letterSpacing),
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = if (defaults and 0x400 != 0) TextUnit.Unspecified else UiSupport.textUnit(lineHeight),
            overflow = if (defaults and 0x800 != 0) androidx.compose.ui.text.style.TextOverflow.Clip else UiSupport.overflow(overflow),
            softWrap = if (defaults and 0x1000 != 0) true else softWrap,
            maxLines = if (defaults and 0x2000 != 0) Int.MAX_VALUE else maxLines,
            minLines = if (defaults and 0x4000 != 0) 1 else minLines,
            onTextLayout = onTextLayout ?: {},
            style = if (defaults and 0x10000 != 0 || style == null) LocalTextStyle.current else style,
        )
    }
}

object b1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            IconButton(
                { (onClick as () -> Any?).invoke() },
                if (defaults and 0x2 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 0x4 != 0) true else enabled,
            ) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
        }
}

/** The content of a ContentAlpha provider (kind 3): [content] itself. */
@Suppress("UNUSED_PARAMETER")
class W0_2(private val content: ComposableLambda, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}
