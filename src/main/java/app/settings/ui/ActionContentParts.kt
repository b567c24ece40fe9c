package app.settings.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable
import theme.AppColors

/*
 * The names ActionContentLambda uses in this package: the action list's padding and items, and the watchlist notice's
 * close icon.
 */

/** The action list's padding above and below it, in dp. */
object ActionListDefaults {
    @JvmField val padding: Float = 8f
}

/**
 * The action list's items (kind 0): each action of [actions] is a composable slot, drawn in its own item; a [compact]
 * list shows the first action only.
 */
@Suppress("UNUSED_PARAMETER")
class ActionListItemsLambda(private val actions: List<Any?>, private val compact: Boolean, private val kind: Int) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val shown = if (compact) actions.take(1) else actions
        scope.items(shown.size) { index -> (shown[index] as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
    }
}

/** The watchlist notice's composable singletons: its close icon. */
object ActionComposableSingletons {
    @JvmField
    val iconContent: (Composer, Int) -> Unit = { composer, _ ->
        callComposable(composer) { Icon(Icons.Filled.Close, null, tint = AppColors.current.primaryText) }
    }
}
