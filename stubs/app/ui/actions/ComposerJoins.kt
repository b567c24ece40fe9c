// Compose runtime: Composer members under the names the compiled-form code of app.ui.actions calls (end(isNode),
// isSkipping, getSkipping, startGroup, endGroup, startNode, currentLocals).
package app.ui.actions

import androidx.compose.runtime.Composer

/** Closes the current group: a node group (endNode) when [isNode], else a replace group. */
fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

fun Composer.isSkipping(): Boolean = skipping

fun Composer.getSkipping(): Boolean = skipping

/** A replace group (compiled startReplaceGroup), and its end: a node group's when [isNode]. */
fun Composer.startGroup(key: Int) = startReplaceGroup(key)

fun Composer.endGroup(isNode: Boolean) = end(isNode)

/** The start of a reusable layout node's group. */
fun Composer.startNode() = startReusableNode()

fun Composer.currentLocals(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap
