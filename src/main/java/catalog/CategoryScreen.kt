package catalog

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppComponent
import app.middleware.repository.MikaRepository
import app.screen.content.ScreenWrapper
import app.screen.content.SectionContent
import app.ui.components.TextPanel
import app1001.common.domain.model.Asset
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlin.reflect.KClass

/**
 * The category route's page of [categoryId], or the "view all" page of the container [containerId],
 * over its view model: the first-commit ScreenWrapper composes the page (DialogHost.CategoryScreen)
 * under a bar with the title and the first-commit back button (SectionContent) that runs [onBack]; the
 * grid asks for the next page at its end, and a card opens its details ([onDetail]).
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
    val state by viewModel.state.collectAsState()
    val topBar = remember(state.title, onBack) {
        { composer: Composer, _: Int ->
            TextPanel(Modifier, 0L, 0L, SectionContent(onBack, 2), state.title, null, null, 0L, composer, 3078, 230)
        }
    }
    @Suppress("UNCHECKED_CAST")
    ScreenWrapper(
        state.title, topBar as kotlin.jvm.functions.Function2<Composer, Int, Unit>, state, false, viewModel::retry, viewModel::loadMore, { item: Any? -> onDetail(item as Asset) }, 0, true, 0, 0,
    ).invoke(currentComposer, 0)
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
