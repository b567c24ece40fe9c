// Compose UI layout: ContentScale's Crop (i_2.a) and Fit (i_2.d).
package G0

import androidx.compose.ui.layout.ContentScale

object i_2 {
    val a: ContentScale = ContentScale.Crop
    val d: ContentScale = ContentScale.Fit
}
