/*
 * Delegates to AssetCardLayout with every argument unchanged and in order, so the text, spacing,
 * font and line limits behave exactly as AssetCardLayout defines them.
 */
package app.asset.ui

import X0.z_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.text.AssetCardLayout

@Composable
fun TextContentUpdater(
    text: String,
    spacing: Long,
    style: TextStyle,
    font: z_2,
    modifier: Modifier,
    minLines: Int,
    maxLines: Int,
) {
    AssetCardLayout(text, spacing, style, font, modifier, minLines, maxLines)
}
