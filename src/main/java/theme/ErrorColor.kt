package theme

import androidx.compose.ui.graphics.Color

/** The colour of error messages under a form's fields. */
val ErrorColor: Color = Color(0xFFC62828)
