// Compose UI text: TextStyle.
package T0

typealias L_2 = androidx.compose.ui.text.TextStyle
