// Compose UI's IntOffset(x, y), packed.
package app.geometry

import androidx.compose.ui.unit.IntOffset

fun packOffset(x: Int, y: Int) = IntOffset(x, y)
