package theme

/** The app's colours, as the message page reads them from the composition (ThemeLocals' colours). */
typealias ThemeColors = AppColors

/** The theme's defaults: the level of the pages' form (0, the first). */
object ThemeDefaults {
    @JvmField val level: Int = 0
}
