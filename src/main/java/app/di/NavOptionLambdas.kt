package app.di

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of startup routing.
 */
object NavOptionLambdas {
    // Back to the splash: the main graph is popped with it.
    val splash: NavOptionsBuilder.() -> Unit = {
        popUpTo("main") { inclusive = true }
        launchSingleTop = true
    }

    // The error screen replaces the splash.
    val initError: NavOptionsBuilder.() -> Unit = {
        popUpTo("splash") { inclusive = true }
        launchSingleTop = true
    }
}
