// Compose UI text: the font weights the screens name (the emphasized text's semi-bold, the regular text's normal).
package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    val emphasized = FontWeight.SemiBold
    val regular = FontWeight.Normal
}
