/*
 * Renders small pieces of button and list content chosen by variant, all driven by a single index.
 * Variants 0 to 2 show the string resource whose id is index, the first two through ColoredText
 * and the third through MaterialText. Variant 3 builds a season title from the season string plus
 * index. Any other variant reads the SeasonInfo at index from a list and draws an indicator
 * divider for it.
 */
package app.account.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.dp
import app.dispatch2.ComposerImpl
import app.ui.screens.ButtonScope
import app.ui.screens.IndicatorOffset
import graphics.ColorValues
import material.HorizontalDivider
import material.MaterialText
import material.SeasonInfo
import resources.StringResources
import tv.app1001.android.R
import ui.ModifierMaterializer
import widgets.ColoredText

class TextButtonContent(
    val index: Int,
    val variant: Int,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Arguments are cast to the types each variant expects, so a mismatched scope or a non-numeric
     * flag argument throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> invokeKeepWatching(p1 as ButtonScope, p2 as Composer, (p3 as Number).toInt())
            1 -> invokeCancel(p1 as ButtonScope, p2 as Composer, (p3 as Number).toInt())
            2 -> invokeUnavailable(p1 as ButtonScope, p2 as Composer, (p3 as Number).toInt())
            3 -> invokeSeasonChip(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            else -> invokeSeasonRow(p1 as List<*>, p2 as Composer, (p3 as Number).toInt())
        }
    }

    private fun invokeKeepWatching(buttonScope: ButtonScope, composer: Composer, flags: Int) {
        // A skippable recomposition keeps the previous text and does nothing else.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ColoredText.text(
                StringResources.stringResource(index, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
            )
        }
    }

    private fun invokeCancel(buttonScope: ButtonScope, composer: Composer, flags: Int) {
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ColoredText.text(
                StringResources.stringResource(index, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
            )
        }
    }

    private fun invokeUnavailable(buttonScope: ButtonScope, composer: Composer, flags: Int) {
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MaterialText.text(
                StringResources.stringResource(index, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
            )
        }
    }

    private fun invokeSeasonChip(itemScope: LazyItemScope, composer: Composer, bits: Int) {
        if ((bits and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The title joins the localized season word, a space and index; for index 3 it reads
            // as that word followed by " 3".
            val title = StringResources.stringResource(R.string.season, composer, 0) + " " + index
            val color = ColorValues.headerText
            // The text has 5 dp padding, fills the available width and uses the header text color.
            MaterialText.text(
                title, Modifier.padding(5.dp).fillMaxWidth(), color, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 432, 0, 131064,
            )
        }
    }

    private fun invokeSeasonRow(items: List<*>, composer: Composer, bits: Int) {
        // index must be within the list bounds and that element must be a SeasonInfo, or the
        // lookup or the cast throws.
        val position = items[index] as SeasonInfo
        // The divider's modifier is composed with an IndicatorOffset built from that season info.
        HorizontalDivider.INSTANCE.indicator(
            ModifierMaterializer.composed(Modifier, NoInspectorInfo, IndicatorOffset(position, 10)),
            0.0f,
            0L,
            composer,
            3072,
        )
    }
}
