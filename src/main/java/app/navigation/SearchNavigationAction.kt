/*
 * Runs a search-related step on the navigator and reports it to a PlayerEventHandler: variant 0
 * opens search and then sends SearchEvent, variant 1 sends ContentEvent and then goes back, and
 * any other variant sends ExitEvent and then goes back.
 */
package app.navigation

import app.main.actions.ContentEvent
import app.main.actions.ExitEvent
import app.main.actions.SearchEvent
import player.PlayerEventHandler
import app.ui.main.ComposableLambda

class SearchNavigationAction(
    private val callback: PlayerEventHandler,
    private val navigator: ComposableLambda,
    private val variant: Int,
) : () -> Unit {
    /**
     * Swaps the argument order and fixes variant 0, the search-opening branch.
     */
    constructor(
        navigator: ComposableLambda,
        callback: PlayerEventHandler,
    ) : this(callback, navigator, 0)

    override fun invoke() {
        when (variant) {
            0 -> {
                navigator.navigate("search", false)
                callback.invoke(SearchEvent)
            }
            1 -> {
                callback.invoke(ContentEvent)
                navigator.navigateBack()
            }
            else -> {
                callback.invoke(ExitEvent)
                navigator.navigateBack()
            }
        }
    }
}
