// Compose runtime: Composer.Empty, the marker of a slot never written.
package runtime

import androidx.compose.runtime.Composer

object Composers {
    @JvmField
    val empty: Any = Composer.Empty
}
