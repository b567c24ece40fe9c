package app.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's colours under the name the dialogs use. */
typealias AppColorPalette2 = theme.AppColors

/** A full-screen dialog's background, and its input field's. */
val DialogBackground = Color(0xFF141414)
val InputBackground = Color(0xFF2B2B2B)

/** The screens' padding at their left and right edges. */
fun horizontalScreenPadding(): Dp = 16.dp
