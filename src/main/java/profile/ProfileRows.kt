/*
 * Draws one profile row: a full-width row with the title stacked over the value on the left and,
 * only while enabled, a text button on the right. Every text takes its colour from the app's theme
 * colours read through LocalAppColors, so the row follows the current theme.
 */
package profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import joins.callComposable
import theme.LocalAppColors

/** The profile's rows in compiled form: a title over its value, with an action button at the end while [enabled]. */
object ProfileRows {
    @Suppress("UNUSED_PARAMETER")
    fun actionRow(
        modifier: Modifier, title: String, value: String, enabled: Boolean, onClick: () -> Unit, actionLabel: String, icon: Any?,
        composer: Composer, changed: Int,
    ) = callComposable(composer) {
        // SpaceBetween pushes the button to the far end; without the button the column simply sits
        // at the start.
        Row(modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Column {
                Text(title, color = LocalAppColors.current.onSurface)
                Text(value, color = LocalAppColors.current.textSecondary)
            }
            // When enabled is false the button is not composed at all, so onClick cannot fire and
            // actionLabel is not shown.
            if (enabled) TextButton(onClick) { Text(actionLabel, color = LocalAppColors.current.accent) }
        }
    }
}
