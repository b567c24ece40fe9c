package app.error

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.util2.showErrorForStatus
import app1001.ui.state.ScreenState
import joins.callComposable
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Lambda

/**
 * The init-error route's content, as a composable lambda in compiled form: the error dialog for
 * the application status the state flow holds now, so it follows the status while it changes.
 * Its button runs [retryAction] whatever the status; [allowContinue] (the graph passes
 * MainActivityState's initErrorFlag, the configured sideload dismissible) lets a sideloaded app
 * offer to continue. The class is in package app.error, where ScreenBuilder imports it from.
 *
 * The graph wraps it in a ComposableLambda, which calls it as a navigation destination: with the
 * animation scope and the back stack entry (not read here) before the composer, and only after
 * checking that its arity is 4, hence the Lambda base.
 */
class InitErrorContent(
    private val stateFlow: StateFlow<ScreenState>,
    private val retryAction: () -> Unit,
    private val allowContinue: Boolean,
) : Lambda<Unit>(4), (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        callComposable(composer) { Content() }
    }

    @Composable
    private fun Content() {
        val state by stateFlow.collectAsState()
        val listener = remember(retryAction) { { _: Any? -> retryAction() } }
        showErrorForStatus(state.status, listener, allowContinue, true)
    }
}
