// Compose material and material3 called in compiled form under the names compiled-form screens use: material3 Text
// (Texts.text; colours and text units packed, a value whose bit is set in defaults takes its default), material3
// ButtonDefaults.buttonColors (ButtonColorsFactory), material3 Tab (Tabs.tab) and the close of nested groups (Groups).
package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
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
import units.UiSupport

object Texts {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun text(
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
            fontStyle = if (defaults and 0x10 != 0) null else fontStyle,
            fontWeight = if (defaults and 0x20 != 0) null else fontWeight,
            fontFamily = if (defaults and 0x40 != 0) null else fontFamily,
            letterSpacing = if (defaults and 0x80 != 0) TextUnit.Unspecified else UiSupport.textUnit(letterSpacing),
            textDecoration = if (defaults and 0x100 != 0) null else textDecoration,
            textAlign = if (defaults and 0x200 != 0) null else textAlign,
            lineHeight = if (defaults and 0x400 != 0) TextUnit.Unspecified else UiSupport.textUnit(lineHeight),
            overflow = if (defaults and 0x800 != 0) TextOverflow.Clip else UiSupport.overflow(overflow),
            softWrap = if (defaults and 0x1000 != 0) true else softWrap,
            maxLines = if (defaults and 0x2000 != 0) Int.MAX_VALUE else maxLines,
            minLines = if (defaults and 0x4000 != 0) 1 else minLines,
            onTextLayout = if (defaults and 0x8000 != 0) null else onTextLayout,
            style = if (defaults and 0x10000 != 0 || style == null) LocalTextStyle.current else style,
        )
    }
}

object ButtonColorsFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, changed: Int, defaults: Int): ButtonColors =
        callComposable(composer) {
            ButtonDefaults.buttonColors(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))
        }
}

object Tabs {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun tab(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        content: Any,
        icon: Any?,
        selectedContentColor: Long,
        unselectedContentColor: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        val body = content as Function3<ColumnScope, Composer, Int, Any?>
        val selectedColor = if (defaults and 0x80 != 0) LocalContentColor.current else Color(selectedContentColor.toULong())
        Tab(
            selected = selected,
            onClick = onClick,
            modifier = if (defaults and 0x4 != 0 || modifier == null) Modifier else modifier,
            enabled = if (defaults and 0x8 != 0) true else enabled,
            selectedContentColor = selectedColor,
            unselectedContentColor = if (defaults and 0x100 != 0) selectedColor else Color(unselectedContentColor.toULong()),
            interactionSource = if (defaults and 0x10 != 0) null else interactionSource,
        ) { body(this, currentComposer, 0) }
    }
}

object Groups {
    /** Closes a replace group ([group]: false) and then nodes, in the order given. */
    @JvmStatic
    fun endGroups(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) {
            if (node) composer.endNode() else composer.endReplaceGroup()
        }
    }
}
