// Compose UI: PointerInputChange.
package C0

typealias u_2 = androidx.compose.ui.input.pointer.PointerInputChange
