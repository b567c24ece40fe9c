package theme

import androidx.compose.ui.graphics.Color

/** The app's colours, packed as compiled code passes colours. */
class AppColors(private val statusBarColor: Long) {
    fun statusBarColor(): Long = statusBarColor

    /** The screens' background, the colour the status bar takes. */
    val background: Color get() = Color(statusBarColor.toULong())

    /** The surface of buttons and menu rows: a dark grey over the background. */
    val buttonBackground: Color get() = Color(0xFF333333)
}
