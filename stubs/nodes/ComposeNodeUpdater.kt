// Compose UI: a compiled Layout node's composite key hash, remembered and set on the node.
package nodes

import androidx.compose.runtime.Composer
import app.ui.helpers.NodeHelpers

object ComposeNodeUpdater {
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) =
        NodeHelpers.applyCompositeKeyHash(hash, composer, value, setter)
}
