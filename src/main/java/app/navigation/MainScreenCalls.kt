package app.navigation

import androidx.compose.runtime.MutableState

/** The main screen's values its lambdas read: the user's premium content type (0, free, until known) and the start route. */
object MainScreenCalls {
    @JvmStatic
    fun premiumContentType(state: MutableState<*>): Int = state.value as? Int ?: 0

    @JvmStatic
    val startRoute: String = "navigation_destination"
}


/** A navigation action of the main screen: opens its route. */
typealias MainNavigationAction = () -> Unit
