package ui.indicator

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.textfield.TextFieldVariant
import joins.callComposable

/**
 * The code fields, called in compiled form: [BasicIndicatorField] with a box [boxWidth] wide per code digit
 * (six, as codes are sent), the variant's outline, and the error's text ([errorText], a string id) under it
 * while [isError]. Null, false and 0 stand for the parameters compiled code leaves to their defaults.
 */
object TextFieldDecorations {
    const val CODE_LENGTH = 6

    @Suppress("UNUSED_PARAMETER")
    fun TextField(
        value: String, modifier: Modifier, isError: Boolean, variant: TextFieldVariant, boxWidth: Float, spacing: Float,
        onValueChange: (String, Boolean) -> Unit, enabled: Boolean, textStyle: TextStyle?, errorText: Int?,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions?,
        interactionSource: MutableInteractionSource?, shape: Shape, colors: TextFieldColors, focusedWidth: Float,
        unfocusedWidth: Float, composer: Composer, changed: Int, changed1: Int,
    ) = callComposable(composer) {
        Column {
            BasicIndicatorField(
                value, modifier, CODE_LENGTH, variant.indicator, boxWidth.dp,
                onValueChange = onValueChange, textStyle = textStyle ?: LocalTextStyle.current, singleLine = isError,
                keyboardOptions = keyboardOptions, interactionSource = interactionSource ?: remember { MutableInteractionSource() },
                shape = shape, colors = colors,
            )
            if (isError && errorText != null) Text(stringResource(errorText), color = Color(0xFFC62828))
        }
    }
}
