package catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app1001.common.domain.model.cms.Page
import kotlin.reflect.KClass

/** Builds a category's view model for its page, title, id and type (the graph's assisted factory). */
fun interface CategoryViewModelAssistedFactory {
    fun create(page: Page, title: String, categoryId: String, type: String): CategoryViewModel
}

/** The factory of a category route's view model, over the graph's assisted factory. */
class CategoryViewModelFactory(
    private val assistedFactory: CategoryViewModelAssistedFactory,
    private val page: Page,
    private val title: String,
    private val categoryId: String,
    private val type: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        assistedFactory.create(page, title, categoryId, type) as T
}
