package ui

import androidx.compose.runtime.Composer
import joins.callComposable
import theme.AppColors

/** The app's colours as the theme provides them, read in compiled form. */
fun appColors(composer: Composer): AppColors = callComposable(composer) { app.theme.appColors() }
