// Compose runtime: the composer's end(isNode) (a node's end when true, a replace group's when false) and
// shouldExecute with its arguments in the order the compiled screens of app.screen.content pass them.
package app.screen.content

import androidx.compose.runtime.Composer

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
