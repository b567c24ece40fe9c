package app.settings.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.material.placeholder
import theme.AppColorsLocal

/** A details tab's title: full white when its tab is selected; hidden under the placeholder while loading. */
@Composable
internal fun DetailsTabTitle(title: String, isSelected: Boolean, isPlaceholder: Boolean = false) {
    Text(
        title,
        modifier = Modifier.placeholder(visible = isPlaceholder, color = AppColorsLocal.current.surface.copy(alpha = 0.5f)),
        color = if (isSelected) Color.White else Color.White.copy(alpha = 0.6f),
    )
}
