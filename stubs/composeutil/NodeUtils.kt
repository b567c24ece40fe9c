// Compose runtime: the compiled write of a node's composite key hash (updateRememberedValue, then Composer.apply).
package composeutil

import androidx.compose.runtime.Composer

object NodeUtils {
    @JvmStatic
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) =
        app.ui.helpers.NodeHelpers.applyCompositeKeyHash<T>(hash, composer, value) { setter(this, it) }
}
