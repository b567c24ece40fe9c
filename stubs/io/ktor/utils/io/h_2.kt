// Compose foundation's border draw of a rectangle outline (its package name as the shrunk build gives it): the
// content, then the rect at [topLeft] (packed) of [size] (packed) in the brush, filled or stroked by [style]; kind 2
// is the border's.
package io.ktor.utils.io

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

class h_2(
    private val brush: SolidColor?,
    private val style: DrawStyle,
    private val kind: Int,
    private val topLeft: Long,
    private val packedSize: Long,
) : (ContentDrawScope) -> Any? {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        if (brush != null) drawRect(brush, Offset(topLeft), Size(Float.fromBits((packedSize shr 32).toInt()), Float.fromBits(packedSize.toInt())), style = style)
    }
}
