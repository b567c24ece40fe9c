package settings

import theme.AppColors

/** The theme the app is drawn with: its colours, or null for the default colours. */
class ThemeSettings(val colors: AppColors?)
