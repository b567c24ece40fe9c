package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import app.ui.main.ComposableLambda

/*
 * The names app.di's DispatchingCollector and ScreenStateCollector give Navigation's controller and
 * back stack, joined to them, and the main screen's navigation events.
 */

/** A navigation host's controller. */
typealias NavigationHost = NavHostController

/** A back stack entry as the host's screen events carry it. */
typealias BackStackEntryHolder = NavBackStackEntry


/** Navigates a host to a route. */
object NavigationController {
    fun navigate(host: NavigationHost, route: String, options: NavOptions? = null) = host.navigate(route, options)
}

fun navOptions(block: NavOptionsBuilder.() -> Unit): NavOptions = androidx.navigation.navOptions(block)

/** The main screen's navigation. */
typealias AppNavigator = ComposableLambda


/** A screen's back and home. */
enum class NavEvent {
    Back,
    Home,
}
