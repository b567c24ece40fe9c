/*
 * Forwards an icon action button's arguments unchanged, in declared order, to
 * CrashReporter.IconActionButton, with no state or logic of its own.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import buttons.CrashReporter

@Composable
fun IconButtonContent(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    iconRes: Int?,
    enabled: Boolean,
    isLoading: Boolean,
    showTextWhileLoading: Boolean,
    containerColor: Color?,
    contentColor: Color?,
    textColor: Color,
    description: String,
) {
    // Unlike ActionButtonContent, onClick comes second and there is no buttonStyle, so the
    // positions must follow this callee's order.
    CrashReporter.IconActionButton(
        text,
        onClick,
        modifier,
        iconRes,
        enabled,
        isLoading,
        showTextWhileLoading,
        containerColor,
        contentColor,
        textColor,
        description,
    )
}
