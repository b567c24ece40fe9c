// Compose UI text: TextAlign from its value, as compiled code boxes it (1 Left, 2 Right, 3 Center, 4 Justify,
// 5 Start, 6 End).
package e1

import androidx.compose.ui.text.style.TextAlign

fun k_2(value: Int): TextAlign = TextAlign.values().first { it.hashCode() == value }
