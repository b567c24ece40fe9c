/*
 * Centres composable content inside a Box, as a compiled-form call taking the composer and changed
 * flags.
 */
package boxes


import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** A box centring its content, in compiled form. */
object Boxes {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
    fun CenteredBox(modifier: androidx.compose.ui.Modifier, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        // A content of another type throws a cast error as the box composes.
        androidx.compose.foundation.layout.Box(modifier, contentAlignment = androidx.compose.ui.Alignment.Center) {
            (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
        }
    }
}

typealias BoxesKt = Boxes
