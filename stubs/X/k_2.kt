// Compose runtime: Composer.Empty (a), the value of a slot nothing was remembered in.
package X

import androidx.compose.runtime.Composer

object k_2 {
    @JvmField val a: Any = Composer.Empty
}
