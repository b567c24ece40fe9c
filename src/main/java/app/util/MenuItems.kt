/*
 * Draws a menu row item and holds its label colours. labeledItem draws a clickable row with an
 * optional leading slot before the label. The label's colour comes from ItemColors, chosen by
 * whether the item is enabled.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A menu item's label colour, enabled and disabled. */
class ItemColors(val contentColor: Color, val disabledContentColor: Color)

object MenuItems {
    /** A clickable row: the [leading] slot (given the row's scope), then the label. */
    @Composable
    fun labeledItem(
        label: String,
        enabled: Boolean,
        colors: ItemColors?,
        modifier: Modifier,
        leading: (@Composable (Any?) -> Unit)?,
        onClick: () -> Unit,
    ) {
        // When enabled is false the row ignores taps; its children are spaced 12 dp apart and
        // centred vertically.
        Row(
            modifier.clickable(enabled = enabled, onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The slot receives the row's RowScope, typed as Any?, and is skipped when null.
            leading?.invoke(this)
            // With no colors the label gets Color.Unspecified, so Text falls back to its style's
            // colour or the local content colour.
            val color = colors?.let { if (enabled) it.contentColor else it.disabledContentColor } ?: Color.Unspecified
            Text(label, color = color)
        }
    }
}
