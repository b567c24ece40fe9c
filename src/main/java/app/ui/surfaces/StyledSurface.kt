package app.ui.surfaces

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import joins.callComposable

/** How a surface looks: its colour (packed). */
class SurfaceStyle(val color: Long = Color.Transparent.value.toLong())

/** A surface in its style around its content, in compiled form. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun StyledSurface(modifier: Modifier, style: SurfaceStyle, content: Any, composer: Composer, changed: Int) =
    callComposable(composer) { Surface(modifier, color = Color(style.color.toULong())) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) } }
