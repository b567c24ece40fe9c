// A text field's colours in compiled form (f): text, container, unfocused and focused indicator (with the cursor),
// as material3's TextFieldColors, which the indicator field reads. Colours come packed (Long) or as Color.
package Q

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import joins.callComposable

object k3_2 {
    private fun color(value: Any): Color = value as? Color ?: Color((value as Long).toULong())

    @Suppress("UNUSED_PARAMETER")
    fun f(
        text: Any, container: Any, unfocusedIndicator: Any, unused: Long, focusedIndicator: Any, label: Any, disabled: Any,
        composer: Composer, changed: Int,
    ): TextFieldColors = callComposable(composer) {
        TextFieldDefaults.colors(
            focusedTextColor = color(text), unfocusedTextColor = color(text),
            focusedContainerColor = color(container), unfocusedContainerColor = color(container),
            cursorColor = color(focusedIndicator), focusedIndicatorColor = color(focusedIndicator),
            unfocusedIndicatorColor = color(unfocusedIndicator),
        )
    }
}
