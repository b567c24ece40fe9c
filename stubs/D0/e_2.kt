// Compose UI: VelocityTracker.
package D0

typealias e_2 = androidx.compose.ui.input.pointer.util.VelocityTracker
