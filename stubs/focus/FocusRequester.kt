// Compose UI: FocusRequester.
package focus

typealias FocusRequester = androidx.compose.ui.focus.FocusRequester
