// Compose UI text: TextRange's companion constant Zero (c).
package T0

import androidx.compose.ui.text.TextRange

object K_2 {
    val c: TextRange = TextRange.Zero
}
