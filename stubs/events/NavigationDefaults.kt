// Navigation: the options a route opens with by default (one copy on top of the back stack).
package events

object NavigationDefaults {
    val popUpTo: androidx.navigation.NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
}
