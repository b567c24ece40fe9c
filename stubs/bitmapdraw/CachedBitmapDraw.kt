// Compose foundation's cached border draw: the content, then the bitmap the border was drawn into (held by [bitmap])
// at the bounds' top left, tinted by the filter when there is one.
package bitmapdraw

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntSize
import graphics.AndroidBitmapImage
import kotlin.jvm.internal.Ref

class CachedBitmapDraw(
    private val bounds: Rect,
    private val bitmap: Ref.ObjectRef<Any?>,
    private val packedSize: Long,
    private val filter: ColorFilter?,
) : (ContentDrawScope) -> Any? {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        val image = (bitmap.element as AndroidBitmapImage?)?.image ?: return@with
        translate(bounds.left, bounds.top) {
            drawImage(image, srcSize = IntSize((packedSize shr 32).toInt(), packedSize.toInt()), dstSize = IntSize((packedSize shr 32).toInt(), packedSize.toInt()), colorFilter = filter)
        }
    }
}
