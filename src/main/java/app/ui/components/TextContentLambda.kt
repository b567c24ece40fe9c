/*
 * Three-argument composable function object that renders the captured text in one of six ways,
 * chosen by kind. Each branch takes the Composer from the second argument, reads the third as
 * change flags to decide whether to skip, and ignores the first. Kinds 0 and 3 draw plain text,
 * kind 1 resolves the text as a string key, and kind 2 draws a header with a spacer. Kind 4 draws
 * highlighted text, and any other kind formats the text into a string resource.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import layout.Spacers
import material.MaterialText
import resources.PainterResources
import rows.SwitchRow
import strings.StringResources
import theme.AppColorPalette
import theme.AppColorPalette2
import theme.AppColorsLocal
import theme.AppDimens
import tv.app1001.android.R
import typography.ColoredText

class TextContentLambda(
    val text: String,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            val composer = p2 as Composer
            // Skips when p3 masked with 0x51 is 16 and the composer can skip: 16 skips, while 17
            // recomposes.
            if ((p3 as Number).toInt() and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the text is supplied; every other text parameter is passed as null, 0 or
                // false.
                MaterialText.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }

        1 -> {
            val composer = p2 as Composer
            if ((p3 as Number).toInt() and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier.fillMaxWidth(1f)
                // Reading the colors local is wrapped in its own replace group.
                composer.startReplaceGroup(-1647318738)
                val colors = composer.consume(AppColorsLocal.localColors)
                composer.endReplaceGroup()
                val color = colors.textColor()
                // Here text is a key: keyedString resolves it with no format arguments, and the
                // result is drawn full width in the theme's textColor.
                ColoredText.text(StringResources.keyedString(text, arrayOf<Any>(), composer), modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064)
            }
        }

        2 -> {
            val composer =
                p2 as Composer
            if ((p3 as Number).toInt() and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                val modifier = base.fillMaxWidth(1f)
                // Draws a header row for the text, then a full-width spacer whose height is
                // AppDimens.sectionSpacing.
                SwitchRow.header(text, 0L, null, null, modifier, 0, 0, composer, 24576, 110)
                Spacers.spacer(composer, base.height(AppDimens.sectionSpacing).fillMaxWidth(1f))
            }
        }

        3 -> {
            val composer = p2 as Composer
            // This branch masks with 0x11 instead of 0x51, so bit 6 is ignored: p3 80 skips here
            // but composes in kind 0.
            if ((p3 as Number).toInt() and 0x11 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                MaterialText.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }

        4 -> {
            val composer = p2 as Composer
            if ((p3 as Number).toInt() and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Highlight color, 18 sp, weight 600 and 24 sp are passed directly as call
                // arguments, with a 0.3 decimal sp value. SwitchableSlotLambda's style copy uses
                // 0.5 there.
                ColoredText.text(
                    text,
                    null,
                    AppColorPalette.highlight,
                    PainterResources.sp(18),
                    null,
                    FontWeight(600),
                    null,
                    PainterResources.decimalSp(0.3),
                    null,
                    null,
                    PainterResources.sp(24),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    12782592,
                    6,
                    129874
                )
            }
        }

        else -> {
            val composer =
                p2 as Composer
            if ((p3 as Number).toInt() and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // text becomes the single format argument of R.string.validUntilDate, and the
                // result is drawn with 16 dp padding on every side.
                MaterialText.text(StringResources.stringResource(R.string.validUntilDate, arrayOf(text), composer), Modifier.padding(16.dp), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
            }
        }
    }
}
