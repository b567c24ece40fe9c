/*
 * Draws a card with the palette's primary color as background and its onPrimary color as content
 * color, then fills it with a CardContent built from the same title, subtitle, count, callbacks
 * and flags. The palette comes from the AppColorsLocal composition local, read through the
 * composer, so the card follows whichever palette is provided above it.
 */
package app.account.dialog

import androidx.compose.runtime.Composer
import app.dispatch2.ComposerImpl
import lambdas.ComposableLambdas
import palette.AppColorPalette2
import palette.AppColorsLocal
import widgets.ClickableIcon

class CardContainer(
    val titleRes: Int,
    val subtitleRes: Int,
    val count: Int?,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val flags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // On a skippable recomposition nothing below runs and the previous card stays as it was.
        if ((flags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        composer.startReplaceGroup(-1647318738)
        val colorsLocal = AppColorsLocal.local
        val backgroundPalette: AppColorPalette2 = composer.consume(colorsLocal)
        composer.end(false)
        val backgroundColor = backgroundPalette.primary()
        // The second palette read opens and closes its own group, like the first, so group starts
        // and ends stay balanced.
        composer.startReplaceGroup(-1647318738)
        val contentPalette: AppColorPalette2 = composer.consume(colorsLocal)
        composer.end(false)
        val style = ClickableIcon.cardColors(
            backgroundColor,
            contentPalette.onPrimary(),
            composer,
            12,
        )
        ClickableIcon.card(
            null,
            null,
            style,
            null,
            null,
            ComposableLambdas.composableLambda(
                1080491414,
                composer,
                CardContent(
                    this.titleRes,
                    this.subtitleRes,
                    this.count,
                    this.onPrimary,
                    this.onSecondary,
                    this.flags,
                ),
            ),
            composer,
            196608,
            27,
        )
    }
}
