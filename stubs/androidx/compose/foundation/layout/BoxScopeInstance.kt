// Compose foundation layout: the BoxScope a Box's content receives (BoxScopeInstance is internal to the library;
// compiled code passes it, here through LayoutWeights, which Java can reach).
package androidx.compose.foundation.layout

val BoxScopeInstance: BoxScope = LayoutWeights.boxScope()
