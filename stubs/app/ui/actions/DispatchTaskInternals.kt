// Library members DispatchTask's kinds call in compiled form: a bottom sheet's anchored state (its check of a value
// change), Rect.translate by a packed offset (x's bits high, y's low) and a measurable's parent data in call form.
package app.ui.actions

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.sheet.SheetInternals

class AnchoredState(val confirmChange: (SheetValue) -> Boolean)

val SheetState.anchoredState: AnchoredState get() = AnchoredState(SheetInternals.confirmValueChange(this))

fun Rect.translate(packed: Long): Rect =
    translate(Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt())))

fun androidx.compose.ui.layout.Measurable.parentData(): Any? = parentData
