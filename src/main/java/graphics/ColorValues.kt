package graphics

import androidx.compose.ui.graphics.Color

/** The app's colours as compiled code passes them: a season tab's text. */
object ColorValues {
    val headerText: Long get() = Color.White.value.toLong()
}
