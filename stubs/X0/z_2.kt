// Compose UI text: FontWeight.
package X0

typealias z_2 = androidx.compose.ui.text.font.FontWeight
