// Compose material: TextField, its colours (TextFieldDefaults.textFieldColors as colors) and its decoration box
// (TextFieldDefaults.TextFieldDecorationBox), called in compiled form (colours packed; a value whose bit is set in the
// defaults mask takes its default).
package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import joins.callComposable

typealias TextFieldColors = androidx.compose.material.TextFieldColors

@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?): (@androidx.compose.runtime.Composable () -> Unit)? =
    (content as ((Composer, Int) -> Unit)?)?.let { { it(currentComposer, 0) } }

object TextFieldDefaults {
    /** The colours of a text field: its background, cursor and indicator lines (the text colours when given). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun colors(
        textColor: Long,
        disabledTextColor: Long,
        backgroundColor: Long,
        cursorColor: Long,
        errorCursorColor: Long,
        focusedIndicatorColor: Long,
        unfocusedIndicatorColor: Long,
        composer: Composer,
        defaults: Int,
    ): TextFieldColors = callComposable(composer) {
        val d = androidx.compose.material.TextFieldDefaults
        // disabledTextColor and errorCursorColor are dropped here, so the library's defaults stand
        // for them; only bit 0x1 of defaults is read, so the other colours are always taken as
        // given.
        d.textFieldColors(
            textColor = if (defaults and 0x1 != 0) androidx.compose.material.LocalContentColor.current else Color(textColor.toULong()),
            backgroundColor = Color(backgroundColor.toULong()),
            cursorColor = Color(cursorColor.toULong()),
            focusedIndicatorColor = Color(focusedIndicatorColor.toULong()),
            unfocusedIndicatorColor = Color(unfocusedIndicatorColor.toULong()),
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun DecorationBox(
        value: String,
        innerTextField: (Composer, Int) -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSource,
        isError: Boolean,
        label: Any?,
        placeholder: Any?,
        leadingIcon: Any?,
        trailingIcon: Any?,
        supportingText: Any?,
        colors: TextFieldColors,
        contentPadding: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = callComposable(composer) {
        // contentPadding is dropped here, so the library's default padding always applies.
        androidx.compose.material.TextFieldDefaults.TextFieldDecorationBox(
            value, { innerTextField(currentComposer, 0) }, enabled, singleLine, visualTransformation, interactionSource, isError,
            slot(label), slot(placeholder), slot(leadingIcon), slot(trailingIcon), colors = colors,
        )
    }
}

object TextFieldKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun TextField(
        value: String,
        onValueChange: (Any?) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle,
        label: Any?,
        placeholder: Any?,
        leadingIcon: Any?,
        trailingIcon: Any?,
        isError: Boolean,
        visualTransformation: VisualTransformation,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        interactionSource: MutableInteractionSource?,
        shape: Shape,
        colors: TextFieldColors,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = callComposable(composer) {
        TextField(
            value, { onValueChange(it) }, modifier,
            enabled = if (defaults and 0x8 != 0) true else enabled,
            readOnly = if (defaults and 0x10 != 0) false else readOnly,
            textStyle = textStyle,
            label = if (defaults and 0x40 != 0) null else slot(label),
            placeholder = slot(placeholder),
            leadingIcon = slot(leadingIcon),
            trailingIcon = slot(trailingIcon),
            isError = if (defaults and 0x400 != 0) false else isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = if (defaults and 0x8000 != 0 || maxLines < 1) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (defaults and 0x10000 != 0 || minLines < 1) 1 else minLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors,
        )
    }
}
