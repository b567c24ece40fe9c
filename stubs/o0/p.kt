// Compose UI: FocusRequester.
package o0

typealias p = androidx.compose.ui.focus.FocusRequester
