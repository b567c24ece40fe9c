// The app's text styles (app.ui.theme.AppTypography) and the composition local that provides them.
package typography

typealias AppTypography = app.ui.theme.AppTypography

object TypographyLocal {
    val localTypography get() = app.ui.theme.AppTypographyLocal
}
