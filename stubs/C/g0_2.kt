// Compose foundation layout: PaddingValues(start, top, end, bottom) in dp, under its implementation's shrunk name.
package C

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

fun g0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
