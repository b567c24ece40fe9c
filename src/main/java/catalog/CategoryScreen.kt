package catalog

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.asset.ui.CategoryGrid
import app.auth.AuthComposable
import app.di.AppComponent
import app.middleware.repository.MikaRepository
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import tv.app1001.android.R
import kotlin.reflect.KClass

/**
 * The category page of [categoryId], or the "view all" page of the container [containerId]: its
 * items in a grid that asks for the next page at its end; a card opens its details ([onDetail]).
 */
@Composable
fun CategoryScreen(title: String, categoryId: String, containerId: String, onDetail: (Asset) -> Unit) {
    val activity = LocalContext.current as ComponentActivity
    val component = remember(activity) {
        EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as AppComponent
    }
    val viewModel = viewModel<CategoryViewModel>(
        key = "category/$categoryId/$containerId",
        factory = CategoryFactory(component, title, categoryId, containerId),
    )
    val state by viewModel.state.collectAsState()
    when {
        state.isError -> AuthComposable.errorScreen(stringResource(R.string.error_no_backend), null, viewModel::retry)
        state.items.isEmpty() && !state.isLoading -> Text(
            stringResource(R.string.categoryNoContentText),
            modifier = Modifier.testTag("category_empty"),
        )
        else -> CategoryGrid(
            title = state.title,
            isLoading = state.isLoading,
            items = state.items,
            gridTemplate = state.container.template as Container.Template.Grid,
            shapeSpec = PaddingValues(8.dp),
            onItemClick = { item -> onDetail(item as Asset) },
            pageContent = viewModel::loadMore,
            currentIndex = 0,
            enablePlaceholderShimmer = false,
        )
    }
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
