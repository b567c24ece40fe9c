/*
 * Renders a full-screen country picker made of a search field, a filtered country list and confirm
 * and cancel buttons. Each keystroke stores the query in nameState and rebuilds selectedName from
 * the full countries list. The list draws only selectedName. Each row is drawn by PagerItemContent
 * with kind 0, and tapping a row writes that country into selectedCode. Confirm hands
 * selectedCode's current value to onConfirm and then runs onCancel, so both buttons end in the
 * same dismissal callback.
 */
package app.channels.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.country.CountryItem
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SecondaryButton
import app.util.AppColorPalette2
import app.util.DialogBackground
import app.util.InputBackground
import tv.app1001.android.R

/**
 * All state arrives as MutableState objects, so the query, the filtered list and the selection
 * live with the caller and this class keeps none of its own.
 */
class CountryDialogContent(
    val selection: LazyListState,
    val selectedName: MutableState<List<CountryItem>>,
    val colors: AppColorPalette2,
    val nameState: MutableState<String>,
    val countries: List<CountryItem>,
    val selectedCode: MutableState<CountryItem?>,
    val onConfirm: (CountryItem?) -> Unit,
    val onCancel: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize().background(DialogBackground)) {
            Column(Modifier.fillMaxSize()) {
                // Reading nameState.value during composition makes the field recompose whenever
                // the query changes.
                val name = nameState.value
                TextField(
                    name,
                    { query ->
                        nameState.value = query
                        // The filter always runs over the full countries list, not the previous
                        // result, so deleting characters widens the list again. For example, "ger"
                        // keeps both "Germany" and "Algeria" because matching is substring and
                        // case-insensitive. An empty query matches every name.
                        selectedName.value = countries.filter { it.name.contains(query, ignoreCase = true) }
                    },
                    Modifier.background(InputBackground).fillMaxWidth(),
                    textStyle = TextStyle(textAlign = TextAlign.End),
                    placeholder = countrySearchPlaceholder,
                    leadingIcon = countrySearchIcon,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    maxLines = 1,
                )
                // weight(1f) gives the list the height left over after the field and buttons,
                // which keeps the buttons at the bottom. The 100dp bottom padding adds space after
                // the last row.
                LazyColumn(
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp).weight(1.0f),
                    state = selection,
                    contentPadding = PaddingValues(top = 8.dp, bottom = 100.dp),
                ) {
                    // The rows index into this snapshot of selectedName, so size and index stay
                    // consistent within one composition of the list.
                    val filtered = selectedName.value
                    // Kind 0 reads the palette from content and the selection state from state. It
                    // ignores the LazyItemScope receiver passed as the first argument and uses
                    // only index.
                    items(filtered.size) { index ->
                        PagerItemContent(filtered, 0, colors, selectedCode)(this, index)
                    }
                }
                Column(
                    Modifier.fillMaxWidth()
                        .background(DialogBackground)
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 56.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    PrimaryButton(
                        stringResource(R.string.confirm),
                        {
                            // If no row was tapped, onConfirm may receive null; onCancel runs only
                            // after onConfirm returns.
                            onConfirm(selectedCode.value)
                            onCancel()
                        },
                        Modifier.fillMaxWidth(),
                        testTag = "country_dialog_confirm_button",
                    )
                    // Cancel calls only onCancel, so the current selectedCode is never reported.
                    SecondaryButton(
                        stringResource(R.string.cancel),
                        onCancel,
                        "country_dialog_cancel_button",
                        Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
