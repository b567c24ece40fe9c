// Compose UI: FocusRequester (FocusRequester, FocusTarget) and FocusManager (FocusController).
package focus

typealias FocusRequester = androidx.compose.ui.focus.FocusRequester

/** Compose UI: FocusRequester, as the page's fields target it. */
typealias FocusTarget = androidx.compose.ui.focus.FocusRequester

/** Compose UI: FocusManager, which the page's fields clear. */
typealias FocusController = androidx.compose.ui.focus.FocusManager
