// Compose UI layout: ContentScale's Crop (i_2.a).
package G0

import androidx.compose.ui.layout.ContentScale

object i_2 {
    val a: ContentScale = ContentScale.Crop
}
