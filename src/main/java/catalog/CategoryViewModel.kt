package catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.PreferencesRepository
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
 * A category page (the catalogue items of the category [categoryId]) or a container's "view all"
 * page (the items of the CMS container [containerId]), a page of items at a time.
 */
class CategoryViewModel(
    private val repository: MikaRepository,
    private val preferences: PreferencesRepository,
    private val title: String,
    private val categoryId: String,
    private val containerId: String,
) : ViewModel() {
    private val mutableState = MutableStateFlow(CategoryState(title = title))
    val state: StateFlow<CategoryState> = mutableState.asStateFlow()

    // The query the page lists; a container without one lists its own items.
    private var query = ""

    init {
        load()
    }

    fun retry() = load()

    private fun load() {
        mutableState.value = CategoryState(title = title)
        viewModelScope.launch {
            if (containerId.isNotEmpty()) {
                val container = repository.getContainer(containerId, preferences.localeFlow.first() as String).getOrElse {
                    mutableState.update { it.copy(isLoading = false, isError = true) }
                    return@launch
                }
                query = container.query
                val grid = Container.Template.Grid(container.template.itemType)
                mutableState.update { it.copy(title = title.ifEmpty { container.title }, container = container.copy(template = grid)) }
                if (query.isEmpty()) {
                    mutableState.update { it.copy(items = container.items, isLoading = false) }
                    return@launch
                }
            } else {
                query = "genre=$categoryId"
            }
            loadPage(0)
        }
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
