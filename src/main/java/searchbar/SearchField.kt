/*
 * Wraps a material3 single-line outlined text field for search: query is shown, the placeholder
 * appears while it is empty, and each edit goes to onQueryChange.
 */
package searchbar

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import joins.callComposable

/** The search field in compiled form: [query] shown, each change handed to [onQueryChange], [placeholder] while empty. */
@Suppress("UNCHECKED_CAST")
fun SearchField(
    query: TextFieldValue, onQueryChange: Function1<*, *>, focusRequester: FocusRequester?, placeholder: String, modifier: Modifier,
    trailingIcon: Any?, composer: Composer, changed: Int,
) = callComposable(composer) {
    // The unchecked cast lets any one-argument lambda take the new TextFieldValue. A null
    // focusRequester leaves the modifier as it is, and the test tag is added in both cases.
    OutlinedTextField(
        query, { (onQueryChange as (Any?) -> Any?).invoke(it) },
        (focusRequester?.let { modifier.focusRequester(it) } ?: modifier).testTag("search_field"),
        placeholder = { Text(placeholder) }, singleLine = true,
    )
}
