// Compose runtime: the compiled write of a node's composite key hash (updateRememberedValue, then Composer.apply).
package helpers

import androidx.compose.runtime.Composer
import app.ui.helpers.NodeHelpers

object ComposeNodeUpdater {
    fun <T> setKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) =
        NodeHelpers.applyCompositeKeyHash(hash, composer, value, setter)

    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) =
        NodeHelpers.applyCompositeKeyHash(hash, composer, value, setter)
}
