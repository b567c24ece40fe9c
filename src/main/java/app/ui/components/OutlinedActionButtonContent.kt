/*
 * Forwards an outlined action button's arguments, including its BorderStroke, unchanged and in
 * declared order to CrashReporter.OutlinedActionButton, adding no state or logic.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import buttons.CrashReporter
import androidx.compose.material.ButtonElevation

@Composable
fun OutlinedActionButtonContent(
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    isLoading: Boolean,
    showTextWhileLoading: Boolean,
    iconRes: Int?,
    buttonStyle: ButtonElevation,
    containerColor: Color,
    border: BorderStroke,
    textColor: Color,
    onClick: () -> Unit,
    description: String,
) {
    // Unlike ActionButtonContent, containerColor is non-null here, there is no contentColor, and
    // onClick comes before description.
    CrashReporter.OutlinedActionButton(
        text,
        modifier,
        enabled,
        isLoading,
        showTextWhileLoading,
        iconRes,
        buttonStyle,
        containerColor,
        border,
        textColor,
        onClick,
        description,
    )
}
