// Compose animation: AnimatedVisibilityScope.
package visibility

typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
