package catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.CategoryState
import app.middleware.repository.MikaRepository
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A category page or a container's "view all" page: the catalogue items of [query] (a category's "genre=<id>", a
 * container's own query), a page of items at a time, in a grid of [grid]'s item type.
 */
class CategoryViewModel(
    private val repository: MikaRepository,
    private val title: String,
    private val query: String,
    private val grid: Container.Template.Grid = Container.Template.Grid(Container.ItemType.Portrait),
) : ViewModel() {
    private val mutableState = MutableStateFlow(CategoryState(title = title))
    val state: StateFlow<CategoryState> = mutableState.asStateFlow()

    init {
        load()
    }

    fun retry() = load()

    private fun load() {
        mutableState.value = CategoryState(title = title, container = Container(template = grid))
        viewModelScope.launch { loadPage(0) }
    }

    /** The next page, once the loaded items are shown and more follow. */
    fun loadMore() {
        val current = mutableState.value
        if (current.isLoading || !current.hasMore) return
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch { loadPage(current.items.size) }
    }

    private suspend fun loadPage(start: Int) {
        val page = runCatching { repository.getContainerContent(query, start, false).first() }.getOrElse {
            mutableState.update { it.copy(isLoading = false, isError = it.items.isEmpty()) }
            return
        }
        mutableState.update { it.copy(items = it.items + page.items, hasMore = page.hasMore, isLoading = false) }
    }
}
