package app.screen.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.asset.ui.CategoryGrid
import app.auth.AuthComposable
import app.dispatch2.CategoryState
import app1001.common.domain.model.cms.Container
import joins.callComposable
import theme.LocalAppColors
import tv.app1001.android.R

object DialogHost {
    /**
     * A category or "view all" page, called in compiled form (ScreenWrapper's variant 0): [topBar] over the
     * page; a failed load shows the error, whose retry runs [onRetry]; an empty page says so; otherwise
     * [title] when [showTitle], then [state]'s items in a grid ([columns] is not read: the grid takes as many
     * as fit), which asks for more ([onLoadMore]) at its end while [enabled]. A card's tap hands its asset
     * to [onAction]. (The grid is the first-commit CategoryContent's, which is not in the build yet.)
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun CategoryScreen(
        title: String,
        topBar: kotlin.jvm.functions.Function2<Composer, Int, Unit>,
        state: CategoryState,
        showTitle: Boolean,
        onRetry: () -> Unit,
        onLoadMore: () -> Unit,
        onAction: (Any?) -> Unit,
        columns: Int,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
            (topBar as @Composable () -> Unit)()
            when {
                state.isError -> AuthComposable.errorScreen(stringResource(R.string.error_no_backend), null, onRetry)
                state.items.isEmpty() && !state.isLoading -> Box(Modifier.padding(32.dp, 16.dp, 16.dp, 32.dp)) {
                    Text(stringResource(R.string.categoryNoContentText), Modifier.testTag("category_empty"), LocalAppColors.current.onSurface)
                }
                else -> CategoryGrid(
                    title = if (showTitle) title else "",
                    isLoading = state.isLoading || !enabled,
                    items = state.items,
                    gridTemplate = Container.Template.Grid(state.container.template.itemType),
                    shapeSpec = PaddingValues(8.dp),
                    onItemClick = onAction,
                    pageContent = onLoadMore,
                    currentIndex = 0,
                    enablePlaceholderShimmer = false,
                )
            }
        }
    }
}
