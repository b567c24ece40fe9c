// Join for Compose UI's FocusManager (androidx.compose.ui.focus), as compiled callers name it: they
// type it focus.FocusManager (or FocusControl) and clear its focus through the type,
// FocusManager.clearFocus(manager), as the compiled default-argument form is called.
package focus

interface FocusManager : androidx.compose.ui.focus.FocusManager {
    companion object {
        fun clearFocus(manager: androidx.compose.ui.focus.FocusManager) = manager.clearFocus()
    }
}

/** Compose's focus manager under the type the compiled callers take. */
fun FocusManager(manager: androidx.compose.ui.focus.FocusManager): FocusManager =
    object : FocusManager, androidx.compose.ui.focus.FocusManager by manager {}

typealias FocusControl = FocusManager
