// Compose foundation layout: Spacer and Row called in compiled form (with the composer, the changed flags and, for Row,
// the defaults mask: bit 0 the modifier, bit 1 the arrangement, bit 2 the alignment).
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import joins.callComposable

fun Spacer(modifier: Modifier, composer: Composer) = callComposable(composer) { Spacer(modifier) }

@Suppress("UNCHECKED_CAST")
fun Row(
    modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?,
    content: Any, composer: Composer, changed: Int, defaults: Int,
) = callComposable(composer) {
    Row(
        if (defaults and 1 == 0) modifier ?: Modifier else Modifier,
        if (defaults and 2 == 0) horizontalArrangement ?: Arrangement.Start else Arrangement.Start,
        if (defaults and 4 == 0) verticalAlignment ?: Alignment.Top else Alignment.Top,
    ) { (content as (RowScope, Composer, Int) -> Any?).invoke(this, currentComposer, 0) }
}
