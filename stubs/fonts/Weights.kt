// Compose UI text: the font weights of headings (SemiBold) and body text (Normal).
package fonts

import androidx.compose.ui.text.font.FontWeight

object Weights {
    @JvmField val HEADING: FontWeight = FontWeight.SemiBold
    @JvmField val BODY: FontWeight = FontWeight.Normal
}
