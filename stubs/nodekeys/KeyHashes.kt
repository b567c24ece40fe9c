// Compose runtime: the compiled write of a node's composite key hash (updateRememberedValue, then Composer.apply).
package nodekeys

import androidx.compose.runtime.Composer
import app.ui.helpers.NodeHelpers

object KeyHashes {
    @JvmStatic
    fun <T> apply(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) =
        NodeHelpers.applyCompositeKeyHash<T>(hash, composer, value) { setter(this, it) }
}
