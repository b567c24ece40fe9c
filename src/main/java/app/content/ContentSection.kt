package app.content

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.actions.ConsentSheetDismiss

/** A section's content and what it shows while loading, loaded (with its data) or not. */
class ContentState(val uiState: State<Any?>)

/** The loaded state of a section, with its data. */
class LoadedState(val data: Any?)

/** The section's loaded data, held as the composition remembers it. */
class ContentHolder(val data: State<Any?>)

/** The key of a section's secondary-click gesture. */
object ContentGestureKey

/** A section's loaded data: its text, whose tap runs [action]; [onDismiss] closes the section's sheet. */
@Composable
fun ContentSection(holder: ContentHolder, action: () -> Unit, modifier: Modifier, onDismiss: ConsentSheetDismiss) {
    Text(holder.data.value?.toString().orEmpty(), modifier.clickable(onClick = action))
}
