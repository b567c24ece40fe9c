/*
 * Draws a lazily composed horizontal row of season chips. Each chip shows its title in white,
 * takes the accent background when it equals selected and surfaceVariant otherwise, and calls
 * onSelect with its season when tapped.
 */
package seasons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Season
import joins.callComposable
import theme.LocalAppColors

/** A show's seasons in compiled form, [selected] marked; a season's tap goes to [onSelect]. */
fun SeasonItem(selected: Season, seasons: List<Season>, onSelect: (Season) -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
    // The row has 16dp above and below it and 8dp between chips, and it carries the
    // details_seasons test tag.
    LazyRow(Modifier.padding(vertical = 16.dp).testTag("details_seasons"), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The outer 16dp start padding lies outside the coloured, clickable shape, so chips end up
        // 24dp apart (8 + 16). The inner 16 by 8dp padding sits inside that shape.
        items(seasons) { season ->
            Text(
                season.title,
                Modifier
                    .padding(start = 16.dp)
                    .background(if (season == selected) LocalAppColors.current.accent else LocalAppColors.current.surfaceVariant, RoundedCornerShape(12.dp))
                    .clickable { onSelect(season) }
                    .testTag("season_${season.id}")
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color.White,
            )
        }
    }
}
