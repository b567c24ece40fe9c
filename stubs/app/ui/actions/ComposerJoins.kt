// Compose runtime: Composer members under the names the compiled-form code of app.ui.actions calls (end(isNode)).
package app.ui.actions

import androidx.compose.runtime.Composer

/** Closes the current group: a node group (endNode) when [isNode], else a replace group. */
fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}
