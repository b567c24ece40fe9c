package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Fixed colours of the input fields. */
object AppColorTokens {
    /** A field's fill: the buttons' dark grey. */
    val inputBackground: Color = Color(0xFF333333)
}
