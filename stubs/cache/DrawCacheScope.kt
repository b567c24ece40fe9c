// Compose UI's cache draw scope (CacheDrawScope) as SwitchLambda kind 13 reads it: its density, its size (packed
// width over height) and layout direction, and the draw it records.
package cache

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import drawops.CachedDraw
import drawops.DrawStep

class CacheParams(val size: Long, val layoutDirection: LayoutDirection)

class DrawCacheScope(override val density: Float, override val fontScale: Float, val cacheParams: CacheParams) : Density {
    var drawing: CachedDraw? = null
        private set

    fun onDraw(block: (ContentDrawScope) -> Any?): DrawStep = CachedDraw(block).also { drawing = it }
}
