/*
 * Draws the video error dialog, invoked with a Composer: a rounded surface with an optional title,
 * a message and a right-aligned button row. Its three states are read while composing, so changing
 * any of them redraws the dialog.
 */
package sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import joins.callComposable
import state.AppViewState
import tv.app1001.android.R

/**
 * Content of the app's dialogs; kind 5 is the video error dialog: a title when [firstState] is
 * true, the message whose string id [indexState] holds, the positive button when [secondState]
 * is true, and a retry button when there is a retry action.
 */
class SheetContent(
    private val modifier: Modifier,
    private val indexState: MutableIntState,
    private val onDismiss: () -> Unit,
    private val viewState: AppViewState?,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change bits equal 2 and the composer is skipping, the previous output is
        // reused. For example, changed 2 skips, while changed 3 (3 and 0xb is 3) draws the dialog.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            callComposable(composer) { VideoError() }
        }
    }

    @Composable
    private fun VideoError() {
        Surface(modifier, shape = RoundedCornerShape(12.dp)) {
            Column(Modifier.padding(24.dp)) {
                // Only a Boolean true shows the title; false, null or any other value hides it.
                if (firstState.value == true) {
                    Text(stringResource(R.string.genericErrorTitle), style = MaterialTheme.typography.titleMedium)
                }
                // indexState must hold a valid string resource id, because it is looked up as one.
                Text(stringResource(indexState.intValue), Modifier.padding(top = 8.dp))
                Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                    // A retry button appears only for a non-null viewState, which its tap invokes,
                    // and it sits before the close button.
                    val retry = viewState
                    if (retry != null) {
                        TextButton(onClick = { retry() }) { Text(stringResource(R.string.retry)) }
                    }
                    // Like the title, the close button shows only when secondState holds true, and
                    // it calls onDismiss.
                    if (secondState.value == true) {
                        TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) }
                    }
                }
            }
        }
    }
}
