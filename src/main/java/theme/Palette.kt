package theme

import androidx.compose.ui.graphics.Color

/** The app's fixed colours, packed as compiled code passes colours: muted text and the primary colour. */
object Palette {
    @JvmField val MUTED: Long = Color(0xFF9E9E9E).value.toLong()
    @JvmField val primary: Long = Color(0xFFE50914).value.toLong()
}
