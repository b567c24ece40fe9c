/*
 * Lays out six composable slots one under another in a Column, calling them in the order first to
 * sixth. Each slot is handed the current composer and 0, so none gets the caller's changed bits.
 */
package slots

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import joins.callComposable

/** A layout of six slots in compiled form, one under the other in [modifier]. */
object SlotLayoutKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun slotLayout(
        modifier: Modifier,
        first: ComposableLambda,
        second: ComposableLambda,
        third: ComposableLambda,
        fourth: ComposableLambda,
        fifth: ComposableLambda,
        sixth: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) {
        Column(modifier) {
            // Slots run in list order, so first sits on top; modifier applies to the Column only,
            // never to a slot.
            for (slot in listOf(first, second, third, fourth, fifth, sixth)) slot.invoke(currentComposer, 0)
        }
    }
}
