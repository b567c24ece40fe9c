/*
 * Draws the search top bar's trailing actions from the screen's state. Each composition reads the
 * query from uiState, which must hold a SearchScreenViewState, and shows a close button only while
 * the query has text.
 */
package toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import actions.SearchActions
import app.search.SearchScreenViewState
import app.search.SubmitQuery
import joins.callComposable

/** The search top bar's actions (kind 14), in the screen's layout direction: while a query is typed, clear empties it. */
class ToolbarActionsLambda(
    private val layoutDirection: LayoutDirection?,
    private val kind: Int,
    private val actions: SearchActions?,
    private val uiState: MutableState<*>,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = callComposable(composer) {
        val query = (uiState.value as SearchScreenViewState).query
        // A null layoutDirection keeps whatever direction the composition already has.
        CompositionLocalProvider(LocalLayoutDirection provides (layoutDirection ?: LocalLayoutDirection.current)) {
            if (query.text.isNotEmpty()) {
                // Clearing submits an empty query through actions rather than writing uiState
                // itself. With null actions the tap does nothing.
                IconButton({ actions?.invoke(SubmitQuery(TextFieldValue(""))) }) { Icon(Icons.Filled.Close, null) }
            }
        }
    }
}
