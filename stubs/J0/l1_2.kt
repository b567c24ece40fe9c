// Compose UI platform: SoftwareKeyboardController under its compiled name.
package J0

typealias l1_2 = androidx.compose.ui.platform.SoftwareKeyboardController
