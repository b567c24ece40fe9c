// Compose foundation layout: the fillMaxSize() element (c) and fillMaxWidth(fraction) (c(modifier, fraction)) under their
// shrunk names.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

@Suppress("ClassName")
object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
