// Compose UI focus: FocusRequester under its compiled name.
package o0

typealias j_2 = androidx.compose.ui.focus.FocusRequester
