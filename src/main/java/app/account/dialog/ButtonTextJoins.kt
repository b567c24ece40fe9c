package app.account.dialog

import androidx.compose.ui.text.font.FontWeight

/* Compose names as the shrunk build calls them in ButtonTextLambda. */

/** The buttons' texts are semi-bold. */
internal val FontWeight.Companion.d: FontWeight get() = SemiBold
