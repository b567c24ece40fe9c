package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A colour with another alpha, in the argument order the player's options pass them. */
object ColorValues {
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}

/** The theme's typography, as the player's options read it. */
object TypographyLocals {
    val current: Typography
        @Composable get() = MaterialTheme.typography
}
