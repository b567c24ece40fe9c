// Compose foundation layout: Arrangement (e Start, g spacedBy(dp)).
package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object o_2 {
    @JvmField val e: Arrangement.Horizontal = Arrangement.Start

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
