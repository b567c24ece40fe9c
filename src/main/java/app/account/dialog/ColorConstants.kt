package app.account.dialog

import androidx.compose.ui.graphics.Color

/** Color's constants as compiled code names them (q0.r_2.d and q0.r_2.f): grey and white. */
val Color.Companion.d: Color get() = Color.Gray
val Color.Companion.f: Color get() = Color.White
