// Compose UI graphics: Color.Black, as the packed value compiled code passes.
package app.graphics

import androidx.compose.ui.graphics.Color

object BasicColors {
    @JvmField
    val black: Long = Color.Black.value.toLong()
}
