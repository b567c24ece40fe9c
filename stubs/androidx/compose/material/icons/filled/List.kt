// Compose material icons (not among the served jars here): the list icon, three bars.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.Filled.List: ImageVector by lazy {
    ImageVector.Builder("Filled.List", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
        for (y in listOf(5f, 11f, 17f)) {
            moveTo(3f, y)
            horizontalLineTo(21f)
            verticalLineTo(y + 2f)
            horizontalLineTo(3f)
            close()
        }
    }.build()
}
