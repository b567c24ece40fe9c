/*
 * Draws a tappable full-width text row for an account dialog and can force a layout direction for
 * that row alone.
 */
package items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** An account dialog's item: [label] in [direction], a tap runs [onClick] while [enabled]; [expanded] marks it open. */
@Composable
fun AccountDialogItem(modifier: Modifier?, direction: LayoutDirection?, label: String, enabled: Boolean, expanded: Boolean, onClick: () -> Unit) {
    // A null direction keeps the enclosing layout direction unchanged.
    CompositionLocalProvider(LocalLayoutDirection provides (direction ?: LocalLayoutDirection.current)) {
        // An expanded row gets a trailing arrow; padding is applied after clickable, so the whole
        // padded row takes taps, and none while enabled is false.
        Text(if (expanded) "$label ▾" else label, (modifier ?: Modifier).fillMaxWidth().clickable(enabled, onClick = onClick).padding(12.dp))
    }
}
