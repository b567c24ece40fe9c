package app.player.ui

import android.content.Context
import androidx.compose.material.Colors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntRect

/** What the player bar's taps ask for: play or pause (its button), and the bar's own tap with the screen's context. */
interface ActionListener {
    fun onPlayPause()

    fun onOpen(context: Context)
}

// The composer's members under their compiled names, as the compiled-form files of this package call them.
fun Composer.y(): Boolean = skipping
fun Composer.O() = skipToGroupEnd()
val Composer.O: Boolean get() = inserting
fun Composer.U(key: Int) = startReplaceGroup(key)
/** Ends a node (true) or a replace group (false). */
fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()
fun Composer.I(): Any? = rememberedValue()
fun Composer.f0(value: Any?) = updateRememberedValue(value)
val Composer.P: Int get() = compoundKeyHash
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.Y() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.i0() = useNode()
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.L(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** A composition local's value to provide (provides). */
fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)

/** Material colours: whether they are the light set. */
fun Colors.g(): Boolean = isLight

/** A colour's packed value. */
val Color.a: Long get() = value.toLong()

// An integer rectangle's edges (left a, top b, right c, bottom d) and its height (a()).
val IntRect.a: Int get() = left
val IntRect.b: Int get() = top
val IntRect.c: Int get() = right
val IntRect.d: Int get() = bottom
fun IntRect.a(): Int = height
