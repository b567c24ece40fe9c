// Compose runtime: the compiled write of a node's composite key hash (updateRememberedValue, then Composer.apply).
package app.ui.helpers

import androidx.compose.runtime.Composer

object NodeHelpers {
    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
