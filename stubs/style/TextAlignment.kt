// Compose UI text: TextAlign by its value (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end), as compiled code
// builds it.
package style

import androidx.compose.ui.text.style.TextAlign

fun TextAlignment(value: Int): TextAlign = TextAlign.values().firstOrNull { it.toString() == listOf("", "Left", "Right", "Center", "Justify", "Start", "End").getOrNull(value) } ?: TextAlign.Unspecified
