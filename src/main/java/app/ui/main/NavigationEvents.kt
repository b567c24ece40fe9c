package app.ui.main

import androidx.navigation.NavOptionsBuilder

/** How the sign-in route is opened: one copy on top of the back stack. */
object NavigationEvents {
    val transition: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
}
