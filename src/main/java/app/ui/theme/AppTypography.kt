package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles; title is a dialog's or a sheet's title, body a screen's text. */
class AppTypography(val styles: Styles) {
    class Styles(val title: TextStyle, val body: TextStyle = TextStyle(fontSize = 16.sp))

    val bodyStyle: TextStyle get() = styles.body
}

val AppTypographyLocal: ProvidableCompositionLocal<AppTypography> =
    staticCompositionLocalOf { AppTypography(AppTypography.Styles(TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold))) }

/** Secondary text, such as a dialog's "ask me later" link. */
val SubtleTextColor: Color = Color(0xFFB0B0B0)
