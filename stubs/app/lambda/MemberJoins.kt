// Library members MultiActionLambda calls under the names it gives them: the Ktor server application's
// environment (AppEngine, its logger) and shutdown hook, the navigation options' pop-up step with a builder block, a
// navigator's controller and graph, a graph's node by id, a draw scope's drawing context and its layer, lazy list
// items whose content is a composable lambda object, a packed offset's scale and components, a velocity packed as
// an offset, and Ktor's startup info by the names this file gives it.
package app.lambda

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import io.ktor.server.application.ApplicationEnvironment

typealias AppEngine = ApplicationEnvironment

val ApplicationEnvironment.logger get() = log

typealias ShutdownHook = support.ShutdownHook

@Suppress("UNCHECKED_CAST")
fun NavOptionsBuilder.popUpTo(route: String, action: (Any?) -> Any?) = popUpTo(route, action as PopUpToBuilder.() -> Unit)

val navigator.AppNavigator.controller get() = navController

fun NavController.graph() = graph

fun NavGraph.findNode(id: Int, searchParents: Boolean) = if (searchParents) findNode(id) else nodes[id]

val DrawScope.drawingContext get() = drawContext

val androidx.compose.ui.unit.Velocity.packedValue: Long get() = Offset(x, y).packedValue

var app.timing.Stopwatch.isFirstLoad: Boolean
    get() = started
    set(value) {
        started = value
    }

val app.timing.Stopwatch.startedAt get() = startTime

var DrawContext.layer: GraphicsLayer?
    get() = graphicsLayer
    set(value) {
        graphicsLayer = value
    }

@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, itemContent as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)

/** The packed offset scaled by [factor]. */
fun Offset.Companion.scale(factor: Float, packed: Long) = (Offset(packed) * factor).packedValue

/** The packed offset with one component ([component]: 1 the x, 2 the y) set to [value]. */
fun Offset.Companion.replaceComponent(value: Float, component: Int, packed: Long) = Offset(packed).let {
    if (component == 1) Offset(value, it.y) else Offset(it.x, value)
}.packedValue
