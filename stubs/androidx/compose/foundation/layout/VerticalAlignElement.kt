// Compose foundation layout: the element of RowScope.align(alignment) (VerticalAlignElement is internal to the library;
// compiled code builds it, here through LayoutWeights, which Java can reach).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun VerticalAlignElement(alignment: Alignment.Vertical): Modifier = LayoutWeights.verticalAlign(alignment)
