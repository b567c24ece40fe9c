@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Compose material under the names compiled code gives it: its colours and their composition locals (LocalColors is
// internal to the library; MaterialTheme.colors reads the same), Tab, Switch and Text in compiled form, the switch's
// colours, a swipe's fractional threshold, the dropdown menu's vertical padding (private there: 8.dp), the outlined
// field's inner spacing, and the closing of several open nodes at once.
package material

import androidx.compose.material.LocalContentColor

import androidx.compose.material.Tab

import androidx.compose.foundation.layout.ColumnScope

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import joins.callComposable
import joins.color

typealias Colors = androidx.compose.material.Colors

typealias FractionalThreshold = androidx.compose.material.FractionalThreshold

val LocalColors get() = androidx.compose.material.LocalColors

val LocalContentColor get() = androidx.compose.material.LocalContentColor

/** The content colour the disabled and medium alphas are judged against. */
val LocalDefaultContentColor get() = androidx.compose.material.LocalContentColor

object MenuDefaults {
    val verticalPadding = 8.dp
}

object OutlinedFieldDefaults {
    val spacing = 4.dp
}

/** A switch's thumb and track colours, enabled and disabled, checked and not. */
class DefaultSwitchColors(
    private val checkedThumbColor: Color,
    private val checkedTrackColor: Color,
    private val uncheckedThumbColor: Color,
    private val uncheckedTrackColor: Color,
    private val disabledCheckedThumbColor: Color,
    private val disabledCheckedTrackColor: Color,
    private val disabledUncheckedThumbColor: Color,
    private val disabledUncheckedTrackColor: Color,
) : SwitchColors {
    @Composable
    override fun thumbColor(enabled: Boolean, checked: Boolean): State<Color> =
        rememberUpdatedState(
            if (enabled) (if (checked) checkedThumbColor else uncheckedThumbColor)
            else (if (checked) disabledCheckedThumbColor else disabledUncheckedThumbColor),
        )

    @Composable
    override fun trackColor(enabled: Boolean, checked: Boolean): State<Color> =
        rememberUpdatedState(
            if (enabled) (if (checked) checkedTrackColor else uncheckedTrackColor)
            else (if (checked) disabledCheckedTrackColor else disabledUncheckedTrackColor),
        )
}

object Tabs {
    /** The content form of Tab (interaction source and a column content in its place of text; its one caller passes no icon). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun tab(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        content: Any,
        icon: Nothing?,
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

    /** Tab(selected, onClick, modifier, enabled, text, icon, interactionSource, colours); a set bit of [defaults] leaves its parameter at the default. */
    @Suppress("UNCHECKED_CAST")
    fun tab(
        selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, text: Any?, icon: Any?,
        interactionSource: MutableInteractionSource?, selectedContentColor: Long, unselectedContentColor: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        val selectedColor = if (defaults and 0x80 != 0) androidx.compose.material.LocalContentColor.current else color(selectedContentColor)
        val unselectedColor = if (defaults and 0x100 != 0) selectedColor.copy(alpha = androidx.compose.material.ContentAlpha.medium) else color(unselectedContentColor)
        androidx.compose.material.Tab(
            selected, onClick, modifier ?: Modifier, if (defaults and 8 != 0) true else enabled,
            (text as ((Composer, Int) -> Unit)?)?.let { { it(currentComposer, 0) } },
            (icon as ((Composer, Int) -> Unit)?)?.let { { it(currentComposer, 0) } },
            interactionSource, selectedColor, unselectedColor,
        )
    }
}

object Switches {
    /**
     * Switch(checked, onCheckedChange, modifier, enabled, interactionSource, colors); a set bit of [defaults] leaves its
     * parameter at the default. A call that passes no mask leaves enabled and the interaction source (bits 3 and 4) at
     * theirs, as compiled code passes placeholders (false, null) for them.
     */
    fun switchControl(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
        interactionSource: MutableInteractionSource?, colors: SwitchColors, composer: Composer, changed: Int, defaults: Int = 0x18,
    ) = callComposable(composer) {
        androidx.compose.material.Switch(
            checked, onCheckedChange, modifier ?: Modifier, if (defaults and 8 != 0) true else enabled,
            interactionSource, colors,
        )
    }
}

object Texts : joins.CompiledText(false)

object ComposerGroups {
    /** Ends one open group for each flag: a node's when true, a replace group's when false. */
    fun endNodes(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) if (node) composer.endNode() else composer.endReplaceGroup()
    }
}
