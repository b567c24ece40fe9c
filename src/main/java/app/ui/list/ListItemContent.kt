package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.navigation.NavigateAction

/**
 * A lazy list's item content. Stands in, with only the shape the graph builder (kind 3) needs,
 * until the list screens (the content jobs) are written; it draws nothing yet.
 */
class ListItemContent(
    private val items: List<Any?>,
    private val first: Function1<*, *>,
    private val second: Function1<*, *>,
    private val third: Function1<*, *>,
    private val onItem: NavigateAction,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = Unit
}
