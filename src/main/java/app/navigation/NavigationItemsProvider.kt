/*
 * Builds the navigation item list from the route items state, inserting an extra entry for long
 * lists and rebinding the first entry to the current route when that route is absent.
 */
package app.navigation

import androidx.compose.runtime.State
import app.menu.MenuItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

internal class NavigationItemsProvider(
    private val routeItemsState: State<ImmutableList<MenuItem>>,
    private val currentRoute: MenuItem
) : () -> ImmutableList<MenuItem> {
    override fun invoke(): ImmutableList<MenuItem> {
        var items: List<MenuItem> = routeItemsState.value
        // Example: six items become seven, with moreMenuEntry at index 4 and the former item there
        // moved to index 5; nothing is removed.
        if (items.size > 5) {
            val initialWithMore = items.toMutableList()
            items = initialWithMore
            initialWithMore.add(4, moreMenuEntry)
        }
        val homeEntry = currentRoute
        // contains uses equality, so the check runs after the insertion; an empty list stays
        // empty.
        if (!items.contains(homeEntry)) {
            // The first entry takes over the page id and route of the current entry.
            items = items.mapIndexed { index, entry ->
                if (index == 0) {
                    entry.copy(
                        page = entry.page.copy(id = homeEntry.page.id),
                        route = homeEntry.route
                    )
                } else {
                    entry
                }
            }
        }
        return items.toImmutableList()
    }
}
