package category

import actions.ScreenActions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.screen.content.ScreenWrapper
import app.screen.content.SectionContent
import app.ui.components.TextPanel
import catalog.CategoryViewModel
import joins.callComposable
import navigation.AppNavigator

/**
 * A category's page over its view model, in compiled form: the first-commit ScreenWrapper composes the page
 * (DialogHost.CategoryScreen) under a bar with the title and the first-commit back button (SectionContent) that runs
 * [onBack]; the grid asks for the next page at its end, and a card goes to [actions].
 */
fun CategoryContent(viewModel: CategoryViewModel, onBack: AppNavigator, actions: ScreenActions, composer: Composer, changed: Int) =
    callComposable(composer) {
        val state by viewModel.state.collectAsState()
        val topBar = remember(state.title, onBack) {
            { composer: Composer, _: Int ->
                TextPanel(Modifier, 0L, 0L, SectionContent(onBack, 2), state.title, null, null, 0L, composer, 3078, 230)
            }
        }
        @Suppress("UNCHECKED_CAST")
        ScreenWrapper(
            state.title, topBar as kotlin.jvm.functions.Function2<Composer, Int, Unit>, state, false, viewModel::retry, viewModel::loadMore, actions, 0, true, 0, 0,
        ).invoke(currentComposer, 0)
    }
