// Compose UI graphics: Modifier.graphicsLayer(block) (a), under its shrunk name.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

@Suppress("ClassName")
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: (Any?) -> Unit): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
