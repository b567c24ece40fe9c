package app.page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.PreferencesRepository
import app.content.loader.PageDataSource
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The view model of a navigation item's page: the containers the page names, loaded from the CMS
 * in the app's language. Until they come [containers] is null; a failed load sets [isError] until
 * [retry] loads again.
 */
class BufferSpec(
    val page: Page,
    private val dataSource: PageDataSource,
    private val preferencesRepository: PreferencesRepository,
) : ViewModel() {
    private val mutableContainers = MutableStateFlow<List<Container>?>(null)
    val containers: StateFlow<List<Container>?> = mutableContainers.asStateFlow()

    private val mutableError = MutableStateFlow(false)
    val isError: StateFlow<Boolean> = mutableError.asStateFlow()

    init {
        load()
    }

    fun retry() = load()

    private fun load() {
        mutableError.value = false
        viewModelScope.launch {
            val locale = preferencesRepository.localeFlow.first() as String
            dataSource.loadContainers(page, locale)
                .onSuccess { mutableContainers.value = it }
                .onFailure { mutableError.value = true }
        }
    }
}
