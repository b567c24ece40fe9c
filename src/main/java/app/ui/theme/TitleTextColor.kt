package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The colour of screen and page titles. */
val TitleTextColor: Color = Color.White
