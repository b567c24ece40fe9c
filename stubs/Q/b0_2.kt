// Compose material: ButtonElevation, which the app's action buttons take as their style.
package Q

typealias b0_2 = androidx.compose.material.ButtonElevation
