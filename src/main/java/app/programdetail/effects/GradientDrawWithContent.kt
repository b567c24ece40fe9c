/*
 * Draws the node's own content first, then paints a full-area rectangle with a gradient brush
 * built from the colors and offsets, so the gradient lies on top of the content.
 */
package app.programdetail.effects

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import config.ConfigStore

internal class GradientDrawWithContent(
  private val colors: List<Color>,
  private val startOffset: Float,
  private val endOffset: Float
) : (ContentDrawScope) -> Unit {
  override fun invoke(drawScope: ContentDrawScope) {
    drawScope.drawContent()
    drawScope.drawRect(ConfigStore.gradientBrush(colors, startOffset, endOffset))
  }
}
