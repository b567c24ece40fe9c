// Compose runtime: Composer members under the names the compiled-form code of app.di calls (end(isNode), getSkipping()).
package app.di

import androidx.compose.runtime.Composer

/** Closes the current group: a node group (endNode) when [isNode], else a replace group. */
fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

fun Composer.getSkipping(): Boolean = skipping
