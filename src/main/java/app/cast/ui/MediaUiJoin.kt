package app.cast.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

/**
 * MediaUiKt.kt's Modifier.clipToShape by the name LoginScreenLambda calls it (the file's own facade is
 * MediaUiKtKt, and MediaUiKt.kt is not in the build yet).
 */
object MediaUiKt {
    fun clipToShape(modifier: Modifier, shape: Shape): Modifier = modifier.graphicsLayer(shape = shape, clip = true)
}
