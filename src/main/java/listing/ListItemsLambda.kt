package listing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import kotlinx.collections.immutable.ImmutableCollection

/**
 * A list dialog's rows (kind 3): its title, then each of [items]; an item in [primary] is shown bold, one in
 * [secondary] as it is.
 */
class ListItemsLambda(
    private val title: String?,
    private val primary: ImmutableCollection<Any?>?,
    private val items: List<*>?,
    private val secondary: ImmutableCollection<Any?>?,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        title?.let { scope.item { Text(it, fontWeight = FontWeight.SemiBold) } }
        scope.items(items.orEmpty()) { item ->
            Text(item.toString(), fontWeight = if (primary?.contains(item) == true) FontWeight.Bold else null)
        }
    }
}
