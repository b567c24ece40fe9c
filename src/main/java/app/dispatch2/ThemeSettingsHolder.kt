package app.dispatch2

import settings.ThemeSettings

/** Holds the theme settings that the app theme is built from. */
class ThemeSettingsHolder(val config: ThemeSettings)
