// Compose foundation layout: the composable columnMeasurePolicy(verticalArrangement, horizontalAlignment) in compiled
// form (the composer and flags last), as C.C_2.a reaches it.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    C.C_2.a(verticalArrangement, horizontalAlignment, composer, changed)
