/*
 * Draws the account's preferences and details pages. Both functions in Screens take a composer and
 * changed flags and run their UI through callComposable. PreferencesScreen passes its title, items
 * and callbacks to SwitchList, which draws back, the title, a spinner while loading and one switch
 * row per item. The callbacks only report taps; neither page changes its own state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.details.DetailsState
import app.preferences.PreferenceState
import joins.callComposable
import tv.app1001.android.R

/** The account's pages, called in compiled form. */
object Screens {
    /** The preferences, each with its switch ([onChange] gets its name); back is [onAction]. */
    fun PreferencesScreen(state: PreferenceState, loading: Boolean, onAction: () -> Unit, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { SwitchList(stringResource(R.string.preferences), state.items, loading, onAction, onChange) }

    /** The details' entries; [onChange] opens an entry's route, [onFirst] and [onSecond] are the page's two actions. */
    fun DetailsScreen(state: DetailsState, loading: Boolean, onChange: (Any?) -> Unit, onFirst: () -> Unit, onSecond: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            // While loading, a spinner sits above the entries, which are still drawn.
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (loading) CircularProgressIndicator()
                // Each entry is a name and value pair: the button shows the name and onChange gets
                // the value.
                state.entries.forEach { (name, value) ->
                    TextButton({ onChange(value) }) { Text(name) }
                }
                // The two fixed actions follow the entries: continue calls onFirst and back calls
                // onSecond.
                TextButton(onFirst) { Text(stringResource(R.string.continueButton)) }
                TextButton(onSecond) { Text(stringResource(R.string.back)) }
            }
        }
}

/** A page of named switches under its title, with back. */
@Composable
internal fun SwitchList(title: String, items: List<Pair<String, Boolean>>, loading: Boolean, onBack: () -> Unit, onChange: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onBack) { Text(stringResource(R.string.back)) }
        Text(title)
        if (loading) CircularProgressIndicator()
        // Each item is a name and its on flag; the switch only reflects the flag and never flips
        // it itself.
        items.forEach { (name, on) ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Text(name)
                // A toggle calls onChange with the item's name, not the new value, so the caller
                // must flip the flag. Switches are disabled while loading, so no change is sent
                // then.
                Switch(on, { onChange(name) }, enabled = !loading)
            }
        }
    }
}
