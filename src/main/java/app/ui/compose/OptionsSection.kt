/*
 * Shows a titled list of choices for one player option, pushed down by 48 dp, with each row drawn
 * by LazyOptionItem from the whole list, the selected index, the test tag and its own index so it
 * can mark itself and report taps.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.player.options.LazyOptionItem
import app.ui.theme.AppColorsLocal

/** One column of the player's options: its title over its choices, the selected one marked. */
@Composable
fun OptionsSection(
    modifier: Modifier,
    title: String,
    selectedIndex: Int,
    options: List<String>,
    onOptionSelected: (Int) -> Unit,
    testTag: String,
) {
    // A fresh copy of the options is made on each composition and shared by every row.
    val items = ArrayList(options)
    Column(modifier.padding(top = 48.dp)) {
        Text(title, color = AppColorsLocal.current.onSurface, modifier = Modifier.padding(bottom = 8.dp))
        LazyColumn {
            // Rows are created by position from 0 to size minus one; an empty options list draws
            // only the title.
            items(items.size) { index ->
                LazyOptionItem(items, PaddingValues(vertical = 4.dp), onOptionSelected, testTag, selectedIndex, index)
            }
        }
    }
}
