package analytics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import app1001.ui.screen.ScreenViewLambda
import joins.callComposable

/** A route's screen view in compiled form: while the route shows, its title and screen type are reported once. */
fun CategoryTitle(title: String, screenType: String, composer: Composer, changed: Int) = callComposable(composer) {
    DisposableEffect(title, screenType) { ScreenViewLambda(title, screenType, 0)(this) as DisposableEffectResult }
}
