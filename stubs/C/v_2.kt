// Compose foundation layout: the Box measure policy for an alignment (maybeCachedBoxMeasurePolicy) (d).
package C

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.layout.BoxLayout

object v_2 {
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxLayout.measurePolicy(alignment, propagateMinConstraints)
}
