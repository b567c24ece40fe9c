// Compose runtime: the scope of a DisposableEffect.
package effects

typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
