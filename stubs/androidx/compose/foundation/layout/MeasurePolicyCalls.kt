// Compose foundation layout: the composable rowMeasurePolicy and columnMeasurePolicy called in compiled form (with the
// composer and the changed flags), handed on to the Java joins of C.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun rowMeasurePolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    C.k0_2.a(horizontal, vertical, composer, changed)

fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    C.C_2.a(vertical, horizontal, composer, changed)
