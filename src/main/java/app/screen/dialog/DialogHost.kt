package app.screen.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.screen.content.CategoryContent
import androidx.compose.runtime.currentComposer
import app.auth.AuthComposable
import app.dispatch2.CategoryState
import joins.callComposable
import theme.LocalAppColors
import tv.app1001.android.R

object DialogHost {
    /**
     * A category or "view all" page, called in compiled form (ScreenWrapper's variant 0): [topBar] over the
     * page; a failed load shows the error, whose retry runs [onRetry]; otherwise the first-commit CategoryContent:
     * an empty page says so, else [title] when [showTitle], then [state]'s items in a grid ([columns] is not
     * read: the grid takes as many as fit), which asks for more ([onLoadMore]) at its end while [enabled]. A
     * card's tap hands its asset to [onAction].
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
                // The first-commit CategoryContent: the empty page's message, or the paged grid.
                else -> CategoryContent(state, onLoadMore, showTitle, columns, enabled, onAction).invoke(PaddingValues(8.dp, 8.dp, 8.dp, 94.dp), currentComposer, 0)
            }
        }
    }
}
