package app.resetpassword

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.pager.PagerIcons

/**
 * Displays either the action content (variant 0) or an icon button (any other variant).
 *
 * @param recipientAmount Selects which variant is shown.
 * @param componentsList Callback invoked when the button is clicked.
 */
@Composable
fun ButtonContent(
    recipientAmount: Int,
    componentsList: () -> Unit,
) {
    // Only 0 selects the action content; every other value, including negatives, shows a 24dp icon
    // button. Both run componentsList on click.
    when (recipientAmount) {
        0 -> ResourceComposables.actionContent(
            onButtonClick = componentsList,
        )

        else -> IconButton(
            onClick = componentsList,
            modifier = Modifier.size(24.dp),
            content = PagerIcons.iconContent,
        )
    }
}
