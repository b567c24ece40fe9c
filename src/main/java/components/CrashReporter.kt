/*
 * Forwards the dialogs' primary and secondary buttons to app.ui.buttons, passing the tag as the
 * primary button's testTag and as the secondary button's third argument.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The dialogs' buttons. */
object CrashReporter {
    @Composable
    fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier, tag: String) =
        app.ui.buttons.PrimaryButton(text, onClick, modifier, testTag = tag)

    @Composable
    fun SecondaryButton(text: String, onClick: () -> Unit, tag: String, modifier: Modifier) =
        app.ui.buttons.SecondaryButton(text, onClick, tag, modifier)
}
