/*
 * Lists each item as tappable text above a cancel button, all in one column.
 */
package app.ui.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import joins.callComposable
import tv.app1001.android.R

/** A list of items in compiled form: a tap runs [onClick]; close dismisses it. */
@Suppress("UNUSED_PARAMETER")
fun ItemList(items: List<*>, onClick: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        Column {
            // Each row shows item.toString() and every row runs the same onClick, so the callback
            // cannot tell which item was tapped.
            for (item in items) Text(item.toString(), Modifier.clickable(onClick = onClick))
            // The cancel button calls onDismiss; with an empty list only this button shows.
            TextButton(onDismiss) { Text(stringResource(R.string.cancel)) }
        }
    }
