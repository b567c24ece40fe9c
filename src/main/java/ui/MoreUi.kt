package ui

import android.content.res.Resources
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

/** A surface clipped to its shape. */
@Composable
fun ShapedSurface(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) =
    Surface(modifier = modifier, shape = shape, content = content)

/** The painter of an icon given as a drawable id in text; none when the id names no drawable. */
@Composable
fun painterFromIcon(icon: String): Painter? {
    val id = icon.toIntOrNull() ?: return null
    val resources = LocalContext.current.resources
    val known = try {
        resources.getResourceTypeName(id) == "drawable"
    } catch (e: Resources.NotFoundException) {
        false
    }
    return if (known) painterResource(id) else null
}
