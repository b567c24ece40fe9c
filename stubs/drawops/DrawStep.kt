// Compose UI's cached border drawing (BorderModifierNode, internal to the library) as SwitchLambda kind 13 writes it:
// a step of a cached draw (what the cache draws with its content, or the transform its steps draw under, which can
// be translated and scaled about a packed pivot).
package drawops

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

interface DrawStep {
    fun translate(left: Float, top: Float) = Unit

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) = Unit
}

/** A draw scope's transform. */
class TransformStep(private val transform: DrawTransform) : DrawStep {
    override fun translate(left: Float, top: Float) = transform.translate(left, top)

    override fun scale(scaleX: Float, scaleY: Float, pivot: Long) = transform.scale(scaleX, scaleY, Offset(pivot))
}

/** What a cache draws: [block] over the content scope. */
class CachedDraw(val block: (ContentDrawScope) -> Any?) : DrawStep
