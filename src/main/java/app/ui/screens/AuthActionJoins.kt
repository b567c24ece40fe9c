package app.ui.screens

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.Job

/*
 * The names AuthActionHandler takes from this package: a navigation entry (ContentDetails) and the bar's entries
 * (ItemList), the sign-in routes, the search field's focus (FocusController) and a search still running (OptionalJob).
 */

typealias ContentDetails = app1001.ui.navigation.NavigationItem

typealias ItemList = List<app1001.ui.navigation.NavigationItem>

typealias SignInRoutes = auth.SignInRoutes

typealias OptionalJob = Job

/** The focus of the screen's fields (the composition's focus manager); clear takes it away (and hides the keyboard). */
class FocusController(val manager: FocusManager) {
    companion object {
        @JvmStatic
        fun clear(controller: FocusController) = controller.manager.clearFocus()
    }
}
