package palette

import androidx.compose.runtime.Composer
import joins.callComposable
import theme.AppColors

/** The app's colours in the composition, as the message page reads them. */
object Palette {
    @JvmStatic
    fun current(composer: Composer): AppColors = callComposable(composer) { AppColors.current }
}

/** The theme's colours, under the names the telecom and card sheets read them. */
typealias AppColorPalette2 = theme.AppColors

object AppColorsLocal {
    val local get() = theme.ThemeLocals.localAppColors
}
