/*
 * Forwards a labelled button's arguments unchanged, in declared order, to
 * CrashReporter.LabelledButton, without adding state or logic.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import buttons.CrashReporter
import androidx.compose.material.ButtonElevation

@Composable
fun LabelledButtonContent(
    text: String,
    onClick: () -> Unit,
    label: String,
    modifier: Modifier,
    enabled: Boolean,
    isLoading: Boolean,
    showTextWhileLoading: Boolean,
    containerColor: Color,
    textColor: Color,
    buttonStyle: ButtonElevation,
) {
    // text and label are both Strings placed on either side of onClick, so swapping their
    // positions would still compile but show the wrong strings.
    CrashReporter.LabelledButton(
        text,
        onClick,
        label,
        modifier,
        enabled,
        isLoading,
        showTextWhileLoading,
        containerColor,
        textColor,
        buttonStyle,
    )
}
