/*
 * Holds the player screen's fixed styling as plain values. PlayerTheme builds one PlayerColors and
 * one PlayerTypography, whose body pairs a 12 sp small style with a 14 sp medium one.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The player screen's theme: its controls' colours and text styles. */
object PlayerTheme {
    val colors = PlayerColors(primary = Color(0xFFE50914), textPrimary = Color.White, onPrimary = Color.White, surface = Color(0xFF2B2B2B))
    val typography = PlayerTypography(PlayerTextSizes(small = TextStyle(fontSize = 12.sp), medium = TextStyle(fontSize = 14.sp)))
}

class PlayerColors(val primary: Color, val textPrimary: Color, val onPrimary: Color, val surface: Color)

class PlayerTypography(val body: PlayerTextSizes)

class PlayerTextSizes(val small: TextStyle, val medium: TextStyle)
