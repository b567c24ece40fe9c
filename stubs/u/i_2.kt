// Compose animation: AnimatedVisibilityScope, the receiver of AnimatedVisibility's content.
package u

typealias i_2 = androidx.compose.animation.AnimatedVisibilityScope
