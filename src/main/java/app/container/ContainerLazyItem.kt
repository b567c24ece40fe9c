package app.container

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dispatch2.Dispatcher2
import app1001.common.domain.model.Asset

/**
 * Lazy list item that renders HomeSections.bannerContent, binding the item index
 * into the item callback.
 */
class ContainerLazyItem(
    private val state: Dispatcher2,
    private val onClick: (Asset) -> Unit,
    private val itemContent: (Int, Asset) -> Unit,
    private val index: Int,
    private val onLongClick: (Asset) -> Unit,
    private val extra: (Asset) -> Unit,
    private val onDismiss: () -> Unit,
    private val flags: Int,
    private val title: String,
    private val footer: (@Composable () -> Unit),
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Recreated only when the callback or the index changes
        val content = remember(itemContent, index) { { asset: Asset -> itemContent(index, asset) } }
        // The bound callback fills the content slot of bannerContent. With index 3, a click on
        // asset a calls itemContent(3, a).
        HomeSections.bannerContent(
            state, onClick, content, onLongClick, extra, onDismiss, flags, title, footer,
        )
    }
}
