package app.ui.main

import androidx.navigation.NavOptionsBuilder

/** How a navigation item's page opens: a tab switch keeps one copy of each tab, with its state saved and restored. */
object NavigationMode {
    val TAB_SWITCH: NavOptionsBuilder.() -> Unit = {
        popUpTo("navigation_destination") { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
