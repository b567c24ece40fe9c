// Compose foundation layout: Arrangement.Top (Arrangement.top), the Box and Column measure policies in compiled form
// (BoxKt.boxMeasurePolicy, ColumnKt.columnMeasurePolicy).
package compose.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object Arrangement {
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
}

object BoxKt {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        app.layout.BoxLayout.measurePolicy(alignment, propagateMinConstraints)
}

object ColumnKt {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        C.C_2.a(arrangement, alignment, composer, changed)
}
