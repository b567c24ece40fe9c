package catalog

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppComponent
import app.middleware.repository.MikaRepository
import category.CategoryContent
import app1001.common.domain.model.Asset
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlin.reflect.KClass

/**
 * The category route's page of [categoryId], or the "view all" page of the container [containerId],
 * over its view model (category.CategoryContent composes it); the grid asks for the next page at its
 * end, and a card opens its details ([onDetail]).
 */
@Composable
fun CategoryScreen(title: String, categoryId: String, containerId: String, onBack: () -> Unit, onDetail: (Asset) -> Unit) {
    val activity = LocalContext.current as ComponentActivity
    val component = remember(activity) {
        EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent
    }
    val viewModel = viewModel<CategoryViewModel>(
        key = "category/$categoryId/$containerId",
        factory = CategoryFactory(component, title, categoryId, containerId),
    )
    CategoryContent(viewModel, onBack, { item: Any? -> onDetail(item as Asset) }, currentComposer, 0)
}

private class CategoryFactory(
    private val component: AppComponent,
    private val title: String,
    private val categoryId: String,
    private val containerId: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = CategoryViewModel(
        component.contentRepositoryProvider.get() as MikaRepository,
        component.preferencesRepository(),
        title,
        categoryId,
        containerId,
    ) as T
}
