// Compose UI geometry: Offset.toString for a packed offset (i), as Java code calls it.
package p0

import androidx.compose.ui.geometry.Offset

object OffsetText {
    @JvmStatic
    fun i(packed: Long): String = Offset(packed).toString()
}
