/*
 * Compose views for matches, each called with an explicit Composer. A card's text joins both club
 * codes and a caption. A list shows each paged item as a tappable line.
 */
package matches

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** Matches in compiled form. */
object MatchItems {
    /** A match's card: its clubs and [text]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun MatchCard(item: app1001.common.domain.model.mika.assets.MatchItem, text: String, composer: Composer, changed: Int) =
        callComposable(composer) { androidx.compose.material.Text(item.club_code_1 + " - " + item.club_code_2 + " " + text) }

    /** The matches, each a tap away from its action. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun MatchList(items: paging.PagingItems, actions: matchactions.MatchActions, composer: Composer, changed: Int) = callComposable(composer) {
        androidx.compose.foundation.layout.Column {
            // One row for each item in items, in a plain Column; an empty list gives an empty
            // column.
            for (item in items.items) {
                // The row shows the item's toString and passes that same item to onMatchClick.
                androidx.compose.material.Text(item.toString(), androidx.compose.ui.Modifier.clickable { actions.onMatchClick(item) })
            }
        }
    }
}

/**
 * Callers using the MatchItemsKt name reach the same object.
 */
typealias MatchItemsKt = MatchItems
