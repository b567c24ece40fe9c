// The Composer's members under the shrunk names ScreenContentLambda calls them by.
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

internal fun Composer.y(): Boolean = skipping
internal fun Composer.O() = skipToGroupEnd()
/**
 * A property and a function may share the name O, since Kotlin resolves them apart; this one is
 * true while new nodes are being inserted.
 */
internal val Composer.O: Boolean get() = inserting
internal val Composer.P: Int get() = compoundKeyHash
internal fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
internal fun Composer.Y() = startReusableNode()
internal fun <T> Composer.l(factory: () -> T) = createNode(factory)
internal fun Composer.i0() = useNode()
internal fun Composer.I(): Any? = rememberedValue()
internal fun Composer.f0(value: Any?) = updateRememberedValue(value)
internal fun Composer.U(key: Int) = startReplaceGroup(key)
internal fun Composer.V(key: Int) = startReplaceableGroup(key)
/**
 * True ends a node opened by Y or l, false ends a group opened by U; the flag must match what was
 * opened.
 */
internal fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()
internal fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
internal fun Composer.g(value: Any?): Boolean = changed(value)
/**
 * The Boolean overload of changed, which compares without boxing the value.
 */
internal fun Composer.h(value: Boolean): Boolean = changed(value)
internal fun Composer.i(value: Any?): Boolean = changedInstance(value)
