package colors

import androidx.compose.runtime.Composer
import joins.callComposable
import theme.AppColors

/** The app's colours a screen reads, packed as compiled code passes colours: the accent and the headings' colour. */
class ThemeColors(private val colors: AppColors) {
    fun accentColor(): Long = colors.accent.value.toLong()

    fun headingColor(): Long = colors.primaryText.value.toLong()

    companion object {
        @JvmStatic
        fun current(composer: Composer): ThemeColors = callComposable(composer) { ThemeColors(AppColors.current) }
    }
}
