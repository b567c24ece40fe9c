package ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The dialogs' main action (see app.ui.buttons.PrimaryButton). */
@Composable
fun PrimaryButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false, testTag: String = "") =
    app.ui.buttons.PrimaryButton(label, onClick, modifier, enabled, loading, testTag)

/** The dialogs' second action (see app.ui.buttons.SecondaryButton). */
@Composable
fun SecondaryButton(label: String, onClick: () -> Unit, testTag: String, modifier: Modifier = Modifier) =
    app.ui.buttons.SecondaryButton(label, onClick, testTag, modifier)

/** An outlined action in [colors] with [border], tagged [testTag]; [loading] and [fill] are not drawn apart. */
@Composable
fun BorderedButton(
    text: String, modifier: Modifier, enabled: Boolean, loading: Boolean, fill: Boolean,
    colors: ButtonColors, border: BorderStroke, onClick: () -> Unit, testTag: String,
) = OutlinedButton(onClick, modifier.testTag(testTag), enabled && !loading, border = border, colors = colors) { Text(text) }
