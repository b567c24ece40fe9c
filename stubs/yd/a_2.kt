// Compose material icons: Icons.AutoMirrored.Filled.ArrowBack (z).
package yd

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun z(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
