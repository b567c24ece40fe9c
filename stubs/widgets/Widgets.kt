// Compose material3: Card, CardDefaults.cardColors, TextButton, ButtonDefaults.textButtonColors and Text, called in
// compiled form (colours packed in a Long, content lambdas taking their scope, the composer and $changed).
package widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import joins.callComposable
import joins.unpackColor

/**
 * card passes on only the modifier, the colours and the content, and textButton also passes the
 * click and the enabled flag; shape, elevation, border, content padding and interaction source
 * stay at Material 3's defaults whatever is passed.
 */
@Suppress("UNCHECKED_CAST")
object ClickableIcon {
    fun cardColors(containerColor: Long, contentColor: Long, composer: Composer, changed: Int): CardColors =
        callComposable(composer) { CardDefaults.cardColors(unpackColor(containerColor), unpackColor(contentColor)) }

    fun card(modifier: Modifier?, shape: Any?, colors: CardColors, elevation: Any?, border: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        callComposable(composer) {
            Card(modifier ?: Modifier, colors = colors) { (content as (ColumnScope, Composer, Int) -> Unit)(this, currentComposer, 0) }
        }

    fun textButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: ButtonColors, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = callComposable(composer) {
        TextButton(onClick, modifier ?: Modifier, default and 4 != 0 || enabled, colors = colors) {
            (content as (RowScope, Composer, Int) -> Unit)(this, currentComposer, 0)
        }
    }
}

object ClickableIconDefaults {
    fun textButtonColors(contentColor: Long, composer: Composer): ButtonColors =
        callComposable(composer) { ButtonDefaults.textButtonColors(contentColor = unpackColor(contentColor)) }
}

/** Text in compiled form, as the card sheets call it. */
typealias ColoredText = material.MaterialText
