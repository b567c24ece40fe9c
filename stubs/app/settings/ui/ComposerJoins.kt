// Compose runtime, UI and animation members under the names the compiled-form code of app.settings.ui calls:
// Composer.end(isNode), isSkipping(), currentCompositionLocalMap() (and currentLocalMap()), shouldExecute with its flags first,
// Density.toDp of pixels, a Transition's current state and segment, stringResource (StringResources.get) and the
// Compose compiler's $stable field of LocaleData; a composable lambda object invoked with nullable flags; Timber's
// Forest (a) and its tag (c).
package app.settings.ui

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Density
import app1001.common.domain.model.cms.LocaleData
import joins.callComposable
import resources.StringResources
import timber.log.Timber

/** Closes the current group: a node group (endNode) when [isNode], else a replace group. */
fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

fun Composer.isSkipping(): Boolean = skipping

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.shouldExecute(parametersChanged, flags), with the flags bit given first. */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** [pixels] in dp, as a float. */
fun Density.toDp(pixels: Int): Float = with(this) { pixels.toDp().value }

fun Transition<Any?>.currentState(): Any? = currentState

fun Transition<Any?>.segment(): Transition.Segment<Any?> = segment

@Suppress("UNUSED_PARAMETER")
fun StringResources.get(id: Int, composer: Composer, changed: Int): String = callComposable(composer) { load(id) }

internal val LocaleData.Companion.`$stable`: Int get() = LocaleData::class.java.getField("\$stable").getInt(null)

operator fun ComposableLambda.invoke(p1: Any?, composer: Composer, changed: Int?): Any? = invoke(p1, composer, changed ?: 0)

val Timber.a: Timber get() = this

fun Timber.c(tag: String): Timber = tag(tag)

/** The window's focus as a state, and a solid colour's brush colour (packed), as the text cursor reads them. */
val androidx.compose.ui.platform.WindowInfo.windowFocused: androidx.compose.runtime.State<Boolean>
    get() = androidx.compose.runtime.derivedStateOf { isWindowFocused }

val androidx.compose.ui.graphics.SolidColor.color: Long get() = value.value.toLong()
