package app.cast.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** The splash video view needs no clean-up of its own when it leaves the composition. */
object SplashCallbacks {
    val onDispose: (DisposableEffectScope) -> DisposableEffectResult = { scope -> scope.onDispose { } }
}
