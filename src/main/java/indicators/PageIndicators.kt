/*
 * Draws a pager's page dots and reads the pager state on each composition, so the accented dot
 * follows the current page as the user swipes.
 */
package indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import joins.callComposable
import theme.AppColors

/** A pager's page indicator: a dot per page ([count]), the current one in the accent colour. */
object PageIndicators {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun indicator(modifier: Modifier, count: Int, controller: PagerState, composer: Composer, changed: Int) = callComposable(composer) {
        // Dots sit 6 dp apart, and a count of 0 leaves the row empty.
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Indices run from 0 to count minus 1, so count 3 on page 1 accents the middle dot; if
            // the current page is count or more, no dot is accented.
            repeat(count) { page ->
                val color = if (page == controller.currentPage) AppColors.current.accent else AppColors.current.textSecondary
                // Each dot is an 8 dp circle filled with the chosen colour.
                Box(Modifier.size(8.dp).background(color, CircleShape))
            }
        }
    }
}
