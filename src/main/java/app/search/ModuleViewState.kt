package app.search

import androidx.annotation.StringRes
import app1001.common.domain.model.cms.Container

data class ModuleViewState(
    val container: Container = Container(
        id = "",
        template = Container.Template.Carousel(Container.ItemType.Portrait)
    ),
    val template: Container.Template = Container.Template.Carousel(Container.ItemType.Portrait),
    val items: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val offset: Int = DEFAULT_OFFSET,
    val hasMorePage: Boolean = false,
    @StringRes val itemTypeTitle: Int = 0,
    val isRefreshing: Boolean = false
) {
    companion object {
        const val DEFAULT_OFFSET = 0

        /**
         * Starts a module with only the title resource set; every other field keeps its default
         * (no items, offset DEFAULT_OFFSET, not loading).
         */
        fun fromResource(@StringRes itemTypeTitle: Int): ModuleViewState =
            ModuleViewState(itemTypeTitle = itemTypeTitle)
    }
}
