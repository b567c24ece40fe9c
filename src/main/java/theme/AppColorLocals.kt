package theme

/** The app's colours in the composition, under the name the sign-in fields read them by. */
object AppColorLocals {
    @JvmField val localAppColors = ThemeLocals.localAppColors
}
