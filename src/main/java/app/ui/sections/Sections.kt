/*
 * Two sections for compiled-form callers, each running its UI through callComposable on the given
 * composer. ActionButtons is a row of a continue button and a cancel text button. TitledSection
 * puts a tappable title over a content slot.
 */
package app.ui.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import joins.callComposable
import tv.app1001.android.R

/** A primary and a secondary action in compiled form. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ActionButtons(modifier: Modifier, onPrimary: () -> Unit, onSecondary: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        Row(modifier) {
            Button(onPrimary) { Text(stringResource(R.string.continueButton)) }
            TextButton(onSecondary) { Text(stringResource(R.string.cancel)) }
        }
    }

/** A section with its title (a tap runs [onClick]) over its content, in compiled form. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun TitledSection(title: String, content: Any, onClick: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        Column {
            // content arrives untyped and is cast to a compiled-form composable, then called with
            // the current composer and flags 0. Any other value fails with ClassCastException when
            // the section is composed.
            Text(title, Modifier.clickable(onClick = onClick))
            (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
        }
    }
