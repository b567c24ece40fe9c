// Compose material: a text field's colours (FieldColors, TextFieldColors) and its decoration box as compiled code calls
// it through the decorator it is given (ComposerContent: TextFieldDefaults.TextFieldDecorationBox; a set bit of the
// defaults mask takes its default).
package fields

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import joins.callComposable

typealias FieldColors = TextFieldColors

object ComposerContent {
    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(
        value: String,
        innerTextField: (Composer, Int) -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: Any,
        isError: Boolean,
        label: ((Composer, Int) -> Unit)?,
        placeholder: ((Composer, Int) -> Unit)?,
        leadingIcon: ((Composer, Int) -> Unit)?,
        trailingIcon: ((Composer, Int) -> Unit)?,
        shape: Shape,
        colors: TextFieldColors,
        contentPadding: PaddingValues,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = callComposable(composer) {
        // The defaults and changed masks are ignored, so a set defaults bit never restores that
        // parameter's default, unlike compiled Compose, and every slot lambda runs with changed 0.
        TextFieldDefaults.TextFieldDecorationBox(
            value, { innerTextField(currentComposer, 0) }, enabled, singleLine, visualTransformation,
            interactionSource as InteractionSource,
            isError,
            label?.let { { it(currentComposer, 0) } },
            placeholder?.let { { it(currentComposer, 0) } },
            leadingIcon?.let { { it(currentComposer, 0) } },
            trailingIcon?.let { { it(currentComposer, 0) } },
            shape = shape, colors = colors, contentPadding = contentPadding,
        )
    }
}
