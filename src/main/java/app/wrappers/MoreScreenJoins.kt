package app.wrappers

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app1001.common.domain.model.AuthState

/* Compose names as the shrunk build calls them in MoreScreen (FontWeight h is Normal, as RatingDialogs sets it against Bold). */
internal val FontWeight.Companion.h: FontWeight get() = FontWeight.Normal
internal val Typography.b: TextStyle get() = titleLarge
internal val Color.Companion.b: Color get() = Color.Black
internal val ContentScale.Companion.b: ContentScale get() = ContentScale.Fit

/** Whether the user is signed in, in the call form the screen uses. */
internal fun AuthState.isLoggedIn(): Boolean = isLoggedIn
