/*
 * Forwards every argument of an action button unchanged, in declared order, to
 * CrashReporter.ActionButton, and adds no state or logic of its own.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import buttons.CrashReporter
import androidx.compose.material.ButtonElevation

@Composable
fun ActionButtonContent(
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    isLoading: Boolean,
    showTextWhileLoading: Boolean,
    containerColor: Color?,
    contentColor: Color?,
    iconRes: Int?,
    buttonStyle: ButtonElevation,
    textColor: Color,
    description: String,
    onClick: () -> Unit,
) {
    // Arguments go by position, so reordering parameters here could silently swap same-typed
    // values such as the two nullable colors.
    CrashReporter.ActionButton(
        text,
        modifier,
        enabled,
        isLoading,
        showTextWhileLoading,
        containerColor,
        contentColor,
        iconRes,
        buttonStyle,
        textColor,
        description,
        onClick,
    )
}
