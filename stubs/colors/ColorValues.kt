// Compose UI: Color.Transparent, packed as compiled code passes colours.
package colors

import androidx.compose.ui.graphics.Color

object ColorValues {
    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()
}
