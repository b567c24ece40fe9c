// Compose animation: the standard easing (B_2.c = FastOutSlowInEasing).
package v

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object B_2 {
    val c: Easing = FastOutSlowInEasing
}
