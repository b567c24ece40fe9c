package app.settings.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.container.ContainerEvent
import app.container.ContainerLazyItem
import app.container.VoucherContainerList
import app1001.common.domain.model.Asset

/**
 * The list of a page's containers, one lazy item each (ContainerLazyItem), keyed by position.
 * A card's click opens details ([onItemClick]), a played card goes to [onItemLongPress], a click on
 * the container itself to [onItemSelected], and a discovery card to [onPlayClick] with its
 * container; the end of a rail asks the screen for the page after the items it shows. The list
 * draws no error content of its own, and its rails size themselves, so errorContent, gridPageSize
 * and itemWidth are not read here.
 */
@Suppress("UNCHECKED_CAST")
class SettingsActions(
    private val screen: VoucherContainerList,
    private val onItemClick: (Any?) -> Unit,
    private val onItemLongPress: (Any?) -> Unit,
    private val onItemSelected: (Any?) -> Unit,
    private val onPlayClick: (Any?, Any?) -> Unit,
    private val errorContent: () -> Unit,
    private val itemContent: (Any?, Any?) -> Any?,
    private val gridPageSize: State<Any?>,
    private val itemWidth: State<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val containers = screen.containers
        val discovery: (Int, Asset) -> Unit = { index, asset -> onPlayClick(containers[index], asset) }
        containers.forEachIndexed { index, container ->
            val state = screen.moduleStates.getValue(container)
            val loadMore = { screen.processEvent(ContainerEvent(container, state.value.items.size)) }
            scope.item(key = index) {
                ContainerLazyItem(
                    state,
                    onItemClick,
                    discovery,
                    index,
                    onItemLongPress,
                    onItemSelected,
                    loadMore,
                    index,
                    container.title,
                    itemContent as @Composable () -> Unit,
                ).invoke(this)
            }
        }
    }
}
