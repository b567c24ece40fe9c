package app.events

import app1001.common.domain.model.Season
import analytics.EventBuilder

/**
 * An analytics event of a details page, by kind: 6 is a season chosen ("season_selected", with its number). The
 * event-builder lambda DispatchTask hands the tracker; the first-commit CallbackAdapter class of this package is
 * another name.
 */
fun CallbackAdapter(season: Season, kind: Int): (Any?) -> Any? = { builder ->
    if (kind == 6) {
        val event = builder as EventBuilder
        event.name = "season_selected"
        event.put("season_number", season.seasonNumber.toString())
    }
    Unit
}
