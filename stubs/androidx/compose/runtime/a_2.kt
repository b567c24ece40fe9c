// Compose runtime: CompositionContext under its shrunk name.
package androidx.compose.runtime

typealias a_2 = CompositionContext
