@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Library calls the merged ActionLambda makes in compiled form: LazyListScope.items with a composable lambda object as
// its item content, a graphics layer's alpha, scale and blend mode set as calls (the blend mode by its value), and a
// navigation controller's back stack.
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: Any?, contentType: Any?, itemContent: ComposableLambda) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?) { index -> itemContent(this, index, currentComposer, 0) }

fun GraphicsLayerScope.alpha(value: Float) {
    alpha = value
}

fun GraphicsLayerScope.scaleX(value: Float) {
    scaleX = value
}

fun GraphicsLayerScope.scaleY(value: Float) {
    scaleY = value
}

fun GraphicsLayerScope.blendMode(mode: Any) {
    blendMode = mode as? BlendMode ?: BlendMode(mode as Int)
}

val NavController.backQueue: List<NavBackStackEntry> get() = currentBackStack.value
