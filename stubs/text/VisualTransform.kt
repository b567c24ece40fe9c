// Compose UI text input: VisualTransformation.
package text

typealias VisualTransform = androidx.compose.ui.text.input.VisualTransformation
