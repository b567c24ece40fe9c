/*
 * Two shared helpers: a modifier that makes content scroll vertically with a ScrollState the
 * caller owns, and a full-width clickable row that shows the current choice with a right arrow.
 */
package shared

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import joins.callComposable
import theme.LocalAppColors

/** Shared widgets: a modifier that scrolls its content vertically, and a row that shows a choice and opens the others. */
object Widgets {
    /**
     * The caller must keep the same ScrollState across recompositions, because a fresh one would
     * start at the top again.
     */
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @Suppress("UNUSED_PARAMETER")
    fun selectionRow(value: String, onClick: () -> Unit, icon: Any?, composer: Composer, changed: Int) = callComposable(composer) {
        // Clickable comes before the padding, so the whole padded row takes taps. SpaceBetween
        // puts the text at the start and the arrow at the end, both centred vertically.
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(value, color = LocalAppColors.current.onSurface)
            Icon(Icons.Default.KeyboardArrowRight, null, tint = LocalAppColors.current.onSurface)
        }
    }
}
