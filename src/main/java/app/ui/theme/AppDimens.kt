package app.ui.theme

import androidx.compose.ui.unit.dp

/** The theme's spacings. */
object AppDimens {
    /** The space below each section of a page. */
    val sectionSpacing = 16.dp
}
