// Compose UI: Alignment.
package j0

typealias f_2 = androidx.compose.ui.Alignment
