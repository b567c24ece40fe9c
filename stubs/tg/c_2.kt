// Material icons: the close icon (a).
package tg

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmField val a: ImageVector = Icons.Filled.Close
}
