/*
 * Draws a full-width box with a close icon button in its top end corner. Tapping the button calls
 * onDismiss, and it carries the sheet_close test tag.
 */
package sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import joins.callComposable

/** A bottom sheet's content in compiled form: its close button, which runs [onDismiss]. */
fun SheetContent(onDismiss: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
    // TopEnd puts the button at the top right in left-to-right layouts and at the top left in
    // right-to-left layouts.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
        IconButton(onDismiss, Modifier.testTag("sheet_close")) { Icon(Icons.Default.Close, null) }
    }
}
