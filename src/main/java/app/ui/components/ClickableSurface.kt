package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.PrimaryButton

/** A dialog's main action, tagged [tag]. */
@Composable
fun ClickableSurface(text: String, onClick: () -> Unit, modifier: Modifier, tag: String) = PrimaryButton(text, onClick, modifier, testTag = tag)
