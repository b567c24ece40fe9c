package ui.indicator

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

// The text field colours as states, in the form the indicator field reads them, over the
// colours material3's TextFieldColors holds.

/** The indicator's colour: disabled, error, focused (as [interactionSource] tells) or unfocused. */
@Composable
internal fun TextFieldColors.indicatorColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
    val focused by interactionSource.collectIsFocusedAsState()
    return rememberUpdatedState(
        when {
            !enabled -> disabledIndicatorColor
            isError -> errorIndicatorColor
            focused -> focusedIndicatorColor
            else -> unfocusedIndicatorColor
        }
    )
}

@Composable
internal fun TextFieldColors.textColor(enabled: Boolean): State<Color> =
    rememberUpdatedState(if (enabled) unfocusedTextColor else disabledTextColor)

@Composable
internal fun TextFieldColors.containerColor(): State<Color> = rememberUpdatedState(unfocusedContainerColor)
