// Compose UI text: TextStyle, and its platform style.
package textstyle

import androidx.compose.ui.text.PlatformTextStyle

typealias TextAppearance = androidx.compose.ui.text.TextStyle

fun PlatformStyle() = PlatformTextStyle(null, null)
