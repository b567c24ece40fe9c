// Compose material members under the names ActionContentLambda calls: Typography's body2 (j) and caption (l),
// Colors.isLight (g()), the provision of a CompositionLocal's value (a(value)), an Offset's packed value (a; x's bits
// high, y's low) and a material3 radio button's colour for an enabled and selected state (a; the library's own
// radioColor is an internal composable, so this picks among the colours RadioButtonColors holds), packed.
package app.settings.ui

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle

val Typography.j: TextStyle get() = body2

val Typography.l: TextStyle get() = caption

fun Colors.g(): Boolean = isLight

fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)

val Offset.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

fun RadioButtonColors.a(enabled: Boolean, selected: Boolean): Long = when {
    enabled && selected -> selectedColor
    enabled -> unselectedColor
    selected -> disabledSelectedColor
    else -> disabledUnselectedColor
}.value.toLong()
