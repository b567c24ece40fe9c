package app.cast

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The ads banner over the player (ScreenContentLambda kind 24) with its state; the player stand-in
 * plays no ads, so nothing fills a banner and it shows nothing.
 */
object E_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(modifier: Modifier?, state: Cg.k_2, composer: Composer, changed: Int) = Unit
}
