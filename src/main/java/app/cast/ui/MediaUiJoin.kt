package app.cast.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** MediaUiKt.kt's Modifier.clipToShape by the name LoginScreenLambda calls it (the file's own facade is MediaUiKtKt). */
object MediaUiKt {
    fun clipToShape(modifier: Modifier, shape: Shape): Modifier = modifier.clipToShape(shape)
}
