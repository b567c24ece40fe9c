package app.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.cast.SplashScreen

/** A navigation route's content in compiled form; kind 24 is the splash screen, which calls [onComplete] when done. */
class RouteContentLambda(private val onComplete: () -> Unit, private val kind: Int) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        SplashScreen(null, onComplete, composer, 0)
    }
}
