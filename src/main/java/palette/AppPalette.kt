package palette

import androidx.compose.runtime.Composer
import joins.callComposable
import theme.AppColors
import theme.LocalAppColors

/** The app's colours the composition provides, read in compiled form. */
object AppPalette {
    fun current(composer: Composer): AppColors = callComposable(composer) { LocalAppColors.current }
}
