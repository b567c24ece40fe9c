package app.dispatch2

import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container

/**
 * A category or "view all" page: its title, the container whose items it lists (a grid of its
 * item type), the items loaded so far, and whether more follow.
 */
data class CategoryState(
    val title: String = "",
    val container: Container = Container(template = Container.Template.Grid(Container.ItemType.Portrait)),
    val items: List<Asset> = emptyList(),
    val isLoading: Boolean = true,
    val hasMore: Boolean = false,
    val isError: Boolean = false,
)
