// Compose UI text input: VisualTransformation.None.
package input

import androidx.compose.ui.text.input.VisualTransformation

object VisualTransformations {
    @JvmField val none: VisualTransformation = VisualTransformation.None
}
