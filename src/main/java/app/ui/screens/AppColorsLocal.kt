package app.ui.screens

/** The app's colours in the composition, under the name the category screen reads them by. */
val AppColorsLocal get() = app.ui.theme.AppColorsLocal
