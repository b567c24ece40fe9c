// Compose UI: the Alignment.Vertical that the loading overlays expand from (Alignment.Top).
package alignment

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField
    val expandEdge: Alignment.Vertical = Alignment.Top
}
