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

        /**
         * copy with default arguments as compiled Java code calls it: the values from items to
         * itemTypeTitle, and [mask] over all nine fields (a set bit keeps the field), so container,
         * template and isRefreshing are always kept.
         */
        @JvmStatic
        fun `copy$default`(
            state: ModuleViewState, items: List<Any>?, isLoading: Boolean, isError: Boolean, offset: Int,
            hasMorePage: Boolean, itemTypeTitle: Int, mask: Int,
        ): ModuleViewState = state.copy(
            items = if (mask and 4 != 0) state.items else items!!,
            isLoading = if (mask and 8 != 0) state.isLoading else isLoading,
            isError = if (mask and 16 != 0) state.isError else isError,
            offset = if (mask and 32 != 0) state.offset else offset,
            hasMorePage = if (mask and 64 != 0) state.hasMorePage else hasMorePage,
            itemTypeTitle = if (mask and 128 != 0) state.itemTypeTitle else itemTypeTitle,
        )
    }
}
