// Compose UI: Alignment.Center.
package app.ui.core

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField
    val center: Alignment = Alignment.Center
}
