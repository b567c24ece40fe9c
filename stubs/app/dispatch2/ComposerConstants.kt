// Compose runtime: Composer.Empty, the marker of a slot never written.
package app.dispatch2

import androidx.compose.runtime.Composer

object ComposerConstants {
    @JvmField
    val EMPTY: Any = Composer.Empty
}
