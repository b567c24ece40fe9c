/*
 * Toggles a favourite by always passing the favourite action to the handler first, and only when
 * isFavorite is true then setting the pending state to true and copying the action's isFavorite
 * into the reorder state.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState
import app.programdetail.effects.ActionHandler
import app1001.common.domain.model.Action
import kotlin.jvm.internal.Lambda

class FavoriteToggleAction(
    private val onToggle: ActionHandler,
    private val action: Action.Favorite,
    private val isFavorite: Boolean,
    private val pendingFavorite: MutableState<Boolean>,
    private val shouldReorderState: MutableState<Boolean?>
) : Lambda<Unit>(0), () -> Unit {
    /**
     * When isFavorite is false, neither state is written and only the handler sees the click.
     */
    override fun invoke() {
        onToggle.invoke(action)
        if (isFavorite) {
            pendingFavorite.value = true
            shouldReorderState.value = action.isFavorite
        }
    }
}
