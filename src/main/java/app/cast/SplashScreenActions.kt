package app.cast

import androidx.compose.runtime.Composer

/**
 * The splash screens that take one action, under the names the merged restart lambda
 * (app.ui.components.MultiActionLambda, kinds 4 and 5) calls them by: the splash with its
 * background, and the video error's content view.
 */
object SplashScreenKt {
    fun actionScreen(onComplete: () -> Unit, composer: Composer, changed: Int) = SplashWithBackground(onComplete, composer, changed)

    fun actionOverlay(onPositiveAction: () -> Unit, composer: Composer, changed: Int) = ContentView(onPositiveAction, composer, changed)
}
