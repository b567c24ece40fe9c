/*
 * Composes a message card as a composable lambda in compiled form. When no parameter changed and
 * the composer may skip, it keeps the earlier output. Otherwise it draws a padded column: the
 * title comes from an int state read as a string resource, then a row of retry and close text
 * buttons, each gated by its own mutable state.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import joins.callComposable
import tv.app1001.android.R
import androidx.compose.runtime.IntState

/**
 * A message card's content: its title (a string resource held in [titleRes]), retry while [showRetry] holds true and
 * close while [showClose] does.
 */
class CardContentLambda(
    private val titleRes: IntState?,
    private val onRetry: Function0<*>?,
    private val onClose: X.k0_2?,
    private val showRetry: MutableState<*>?,
    private val showClose: MutableState<*>?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A value of 2 in the low two bits of changed means nothing changed, so together with
        // composer.skipping the group can be skipped unchanged.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        callComposable(composer) {
            Column(Modifier.padding(16.dp)) {
                // A null titleRes shows no title at all.
                titleRes?.let { Text(stringResource(it.intValue)) }
                Row {
                    // A button shows only when its state holds exactly true; a null state or a
                    // non-true value hides it. A null callback makes the tap do nothing.
                    if (showRetry?.value == true) TextButton({ onRetry?.invoke() }) { Text(stringResource(R.string.retry)) }
                    if (showClose?.value == true) TextButton({ onClose?.invoke() }) { Text(stringResource(R.string.close)) }
                }
            }
        }
    }
}
