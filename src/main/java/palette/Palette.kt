package palette

import androidx.compose.runtime.Composer
import joins.callComposable
import theme.AppColors

/** The app's colours in the composition, as the message page reads them. */
object Palette {
    @JvmStatic
    fun current(composer: Composer): AppColors = callComposable(composer) { AppColors.current }
}
