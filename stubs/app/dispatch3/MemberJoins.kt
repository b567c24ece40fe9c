// Library members DispatchLambda calls under the names it gives them: a Kotlin class's metadata header
// (kotlin-reflect), a text field value's text, placing a placeable from its PlacementScope (Compose UI), a float
// state's setter (Compose runtime), closing a byte channel and the Ktor server application's receive and send
// pipelines (for the application and for the engine's pipeline), and the session replay mapper's Compose registry (its nodes by id).
package app.dispatch3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import app.replay.GetPriceHistoryContinuation
import app.replay.OrderedRegistry
import app.runtime.ReflectKotlinClass
import io.ktor.server.application.Application
import io.ktor.server.engine.EnginePipeline
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close as closeChannel

val ReflectKotlinClass.header get() = classHeader

val TextFieldValue.annotated get() = annotatedString

fun Placeable.PlacementScope.place(placeable: Placeable, position: IntOffset) = placeable.place(position)

fun Placeable.PlacementScope.placeWithLayer(
    placeable: Placeable,
    x: Int,
    y: Int,
    zIndex: Float = 0f,
    layerBlock: GraphicsLayerScope.() -> Unit = {},
) = placeable.placeWithLayer(x, y, zIndex, layerBlock)

fun MutableFloatState.setFloat(value: Float) {
    floatValue = value
}

fun ByteWriteChannel.close(cause: Throwable?) = closeChannel(cause)

val Application.requestPipeline get() = receivePipeline

val Application.responsePipeline get() = sendPipeline

val EnginePipeline.requestPipeline get() = receivePipeline

val EnginePipeline.responsePipeline get() = sendPipeline

val GetPriceHistoryContinuation.composeRegistry get() = registry

val OrderedRegistry.nodesById: MutableMap<Any?, Any?>
    @Suppress("UNCHECKED_CAST") get() = cache as MutableMap<Any?, Any?>
