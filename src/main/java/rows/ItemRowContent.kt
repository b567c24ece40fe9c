package rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Asset
import joins.callComposable

/**
 * A lazy list's item content (scope, index, composer, changed): kind 2 is a row with the item's
 * title (an asset's) or text, which hands the item on when tapped.
 */
class ItemRowContent(private val kind: Int, private val items: List<Any?>, private val onItem: (Any?) -> Any?) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer) {
        val item = items[index]
        Text(
            (item as? Asset)?.title ?: item.toString(),
            Modifier.fillMaxWidth().clickable { onItem(item) }.padding(16.dp),
        )
    }
}
