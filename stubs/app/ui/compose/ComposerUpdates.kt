// Compose runtime: the compiled write of a node's composite key hash (updateRememberedValue, then Composer.apply).
package app.ui.compose

import androidx.compose.runtime.Composer
import app.ui.helpers.NodeHelpers

object ComposerUpdates {
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) =
        NodeHelpers.applyCompositeKeyHash(hash, composer, value, setter)
}
