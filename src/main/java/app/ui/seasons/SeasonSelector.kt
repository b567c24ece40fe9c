package app.ui.seasons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Season
import joins.callComposable

/** The seasons of a show in compiled form: each title; a tap selects it ([selected] marked). */
@Suppress("UNUSED_PARAMETER")
fun SeasonSelector(selected: Season, seasons: List<Season>, onSeasonSelected: (Season) -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        Row { for (season in seasons) Text((if (season == selected) "• " else "") + season.title, Modifier.clickable { onSeasonSelected(season) }.padding(8.dp)) }
    }
