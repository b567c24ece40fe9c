package category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppComponent
import app.middleware.repository.MikaRepository
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page
import kotlinx.serialization.json.Json
import kotlin.reflect.KClass

/** A category page's view model (the catalogue's). */
typealias CategoryViewModel = catalog.CategoryViewModel

/**
 * Builds a category page's view model from the graph's factory ([assistedFactory], the component): the items of
 * [query] (a container's "view all" gives its own query) under [title], in a grid of the item type of [template] (the
 * container's template as JSON; a portrait grid without one); the page and type are the category job's.
 */
@Suppress("UNUSED_PARAMETER")
class CategoryViewModelFactory(
    private val assistedFactory: AppComponent,
    private val page: Page,
    private val title: String,
    private val query: String,
    private val categoryType: String,
    private val template: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = catalog.CategoryViewModel(
        assistedFactory.contentRepositoryProvider.get() as MikaRepository,
        title,
        query,
        Container.Template.Grid(
            if (template.isEmpty()) Container.ItemType.Portrait
            else Json.decodeFromString(Container.Template.serializer(), template).itemType
        ),
    ) as T
}
