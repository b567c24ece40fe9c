package subscription.ui

import androidx.compose.ui.text.font.FontWeight

// FontWeight's named weights as compiled code reads them (X0.z_2 is FontWeight), as the other screens join them.
internal val FontWeight.Companion.c: FontWeight get() = Medium
internal val FontWeight.Companion.d: FontWeight get() = SemiBold
internal val FontWeight.Companion.h: FontWeight get() = Normal
internal val FontWeight.Companion.k: FontWeight get() = Bold
