package app.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's two type sets, for Arabic and for every other language, and the holder of the one in
 * use.
 */
object Typographies {
    val standard = Typography(defaultFontFamily = FontFamily.Default)
    val arabic = Typography(defaultFontFamily = FontFamily.SansSerif)

    val holder = TypographyHolder(mutableStateOf(standard))
}

/** The type set in use; writing it recomposes the themed content. */
class TypographyHolder(val typography: MutableState<Typography>)
