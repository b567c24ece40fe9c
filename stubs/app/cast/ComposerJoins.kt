// Compose runtime: Composer.end(isNode), ScopeUpdateScope.updateScope (as `block =`) and MutableIntState.intValue
// under the names the compiled-form code of app.cast calls.
package app.cast

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ScopeUpdateScope

/** Closes the current group: a node group (endNode) when [isNode], else a replace group. */
fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/**
 * Setting the block registers it as the restart lambda of the group (ScopeUpdateScope.updateScope); a
 * merged restart lambda is a function of the composer and the changed flags.
 */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Any
    get() = throw UnsupportedOperationException("the restart block can only be set")
    set(value) = updateScope(value as (Composer, Int) -> Unit)

fun MutableIntState.setIntValue(value: Int) {
    intValue = value
}
