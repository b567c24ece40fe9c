package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.ui.components.IconButtonContent

/** The screen's main action (the first-commit IconButtonContent); while [loading] it shows progress and takes no clicks. */
@Composable
fun PrimaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    testTag: String = "",
) = IconButtonContent(label, onClick, modifier.testTag(testTag), null, enabled, loading, false, null, null, Color.White, label)
