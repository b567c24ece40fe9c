/*
 * Draws the info's painter over the full size of the draw scope, using the info's alpha and color
 * filter, as a reusable function object.
 */
package app.programdetail.effects

import androidx.compose.ui.graphics.drawscope.DrawScope
import mobile.ui.components.util.ForwardingDrawInfo

internal object DrawInfoForwarder : (DrawScope, ForwardingDrawInfo) -> Unit {
  override fun invoke(
    drawScope: DrawScope,
    info: ForwardingDrawInfo
  ) {
    with(info.painter) { drawScope.draw(drawScope.size, info.alpha, info.colorFilter) }
  }
}
