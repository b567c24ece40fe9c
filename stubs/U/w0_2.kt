// Material 3: RadioButtonColors (w0_2; its radio colour as compiled drawing code reads it is joined in
// app/settings/ui/MaterialMemberJoins.kt, beside its caller) and the radio button's dot size (C0_2.b).
package U

import androidx.compose.material3.RadioButtonColors
import androidx.compose.ui.unit.dp

typealias w0_2 = RadioButtonColors

object C0_2 {
    val b = 12.dp
}
