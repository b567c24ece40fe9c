// Compose foundation layout: the fillMaxSize() element (c) under its shrunk name.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

@Suppress("ClassName")
object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()
}
