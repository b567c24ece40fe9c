// Compose foundation layout: the weight element of RowScope/ColumnScope.weight(weight, fill) (LayoutWeightElement is
// internal to the library; compiled code builds it, here through LayoutWeights, which Java can reach).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeights.element(weight, fill)
