// Compose foundation layout: the weight element RowScope.weight and ColumnScope.weight add (LayoutWeightElement), which
// the library keeps internal to Kotlin callers; compiled code builds it itself. LayoutWeights.java builds it.
@file:JvmName("LayoutWeightJoin")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeights.element(weight, fill)
