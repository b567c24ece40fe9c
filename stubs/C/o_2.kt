// Compose foundation layout: Arrangement (e Start, g SpaceBetween, g(dp) spacedBy).
package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object o_2 {
    @JvmField val e: Arrangement.Horizontal = Arrangement.Start

    @JvmField val g: Arrangement.Horizontal = Arrangement.SpaceBetween

    @JvmStatic
    fun g(space: Int): Arrangement.HorizontalOrVertical = g(space.toFloat())

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
