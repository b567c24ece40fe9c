// Compose runtime: the compiled write of a node's composite key hash (updateRememberedValue, then Composer.apply).
package jb

import androidx.compose.runtime.Composer
import app.ui.helpers.NodeHelpers

object a_2 {
    @JvmStatic
    fun u(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) =
        NodeHelpers.applyCompositeKeyHash<Any?>(hash, composer, value) { setter(this, it) }
}
