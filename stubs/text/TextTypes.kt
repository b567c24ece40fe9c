// Compose UI text: AnnotatedString and TextStyle.
package text

typealias AnnotatedString = androidx.compose.ui.text.AnnotatedString

typealias TextStyle = androidx.compose.ui.text.TextStyle
