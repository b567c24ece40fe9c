package screens

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import app.asset.ui.CategoryGrid
import app1001.common.domain.model.cms.Container
import joins.callComposable
import rows.SwitchRow

/** Screens in compiled form: a category page and the screen view a screen logs while it shows. */
object ScreenHelpers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun trackScreenView(title: String, type: String, composer: Composer, changed: Int) =
        callComposable(composer) { SwitchRow.trackScreen(title, type) }

    /** A category's page: its view model's items in the category grid; a card's tap goes to [onItemClick]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun categoryScreen(
        liveContent: Boolean,
        viewModel: catalog.CategoryViewModel,
        navigator: routing.Navigator,
        onItemClick: (Any?) -> Unit,
        tabIndex: Int,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer) {
        val state = viewModel.state.collectAsState().value
        CategoryGrid(
            title = state.title,
            isLoading = state.isLoading,
            items = state.items,
            gridTemplate = state.container.template as Container.Template.Grid,
            shapeSpec = PaddingValues(8.dp),
            onItemClick = onItemClick,
            pageContent = viewModel::loadMore,
            currentIndex = tabIndex,
            enablePlaceholderShimmer = false,
        )
    }
}
