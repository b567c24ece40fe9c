package theme

import androidx.compose.ui.graphics.Color

/** The app's colours, packed as compiled code passes colours. */
class AppColors(private val statusBarColor: Long) {
    fun statusBarColor(): Long = statusBarColor

    /** The screens' background, the colour the status bar takes. */
    val background: Color get() = Color(statusBarColor.toULong())

    /** The surface of buttons and menu rows: a dark grey over the background. */
    val buttonBackground: Color get() = Color(0xFF333333)

    /** Main text over the background. */
    val primaryText: Color get() = Color.White
    fun text(): Color = primaryText
    val text: Color get() = primaryText

    /** The dialogs' links and main colour (the accent), and their second-rank text. */
    val primary: Color get() = accent
    fun primaryColor(): Color = primary
    val secondaryText: Color get() = textSecondary

    /** Main text, packed. */
    fun textColor(): Long = primaryText.value.toLong()

    /** The primary buttons: their colour, and their content's over it. */
    val onPrimary: Color get() = Color.White

    /** Asset cards: their surface, their text and marks, and the fill shown while there is no picture. */
    val cardBackground: Color get() = Color(0xFF1F1F1F)
    val cardContent: Color get() = Color.White
    val badgeContent: Color get() = Color.White
    val placeholderBackground: Color get() = Color(0xFF2B2B2B)
    val placeholder: Color get() = placeholderBackground

    /** Text of less weight, e.g. a date under a title. */
    val textSecondary: Color get() = Color(0xFFB3B3B3)
    /** The details screens: the accent of their main buttons, surfaces and outlines. */
    val accent: Color get() = Color(0xFFE50914)
    // The player screen's names: its text is the primary text.
    val textPrimary: Color get() = primaryText
    val surface: Color get() = Color(0xFF2B2B2B)
    /** The top bars' background. */
    val barBackground: Color get() = surface
    val surfaceVariant: Color get() = Color(0xFF3A3A3A)
    val outline: Color get() = Color(0xFFBDBDBD)
    val onSurface: Color get() = Color.White
    val onSurfaceVariant: Color get() = textSecondary
    /** A selected row of a list: a lighter grey under its text. */
    val selectedBackground: Color get() = Color(0xFF3A3A3A)

    /** These colours with a page's overrides. */
    fun fromPageColors(colorsMap: Map<String, String>): AppColors = withOverrides(colorsMap)

    /** These colours with the page's own background ("background": "#rrggbb") when it names one. */
    fun withOverrides(colorsMap: Map<String, String>): AppColors =
        colorsMap["background"]?.removePrefix("#")?.toLongOrNull(16)?.let { AppColors(Color(0xFF000000 or it).value.toLong()) } ?: this

    /** The tint of the premium label's icon. */
    fun getTint(): Color = Color.White

    val iconTint: Color get() = getTint()

    /** Dialog buttons' texts: cancel in the secondary text colour, switch account in the accent. */
    fun cancelTextColor(): Color = textSecondary
    fun switchAccountTextColor(): Color = accent

    companion object {
        /** The colours the composition provides. */
        val current: AppColors
            @androidx.compose.runtime.Composable get() = ThemeLocals.localAppColors.current
    }
}
