package app.details.ui

import app.details.DetailsViewModel
import app.navigation.DetailsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The details page's two actions: kind 0 opens [route], any other kind goes back. */
class DetailsClickAction(private val navigator: DetailsNavigator, private val route: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) navigator.push(route) else navigator.pop()
    }
}

/** The view model's event "done" ends the page with [onDone]; any other event closes it with [onClose]. */
class DetailsEffect(
    private val viewModel: DetailsViewModel,
    private val onClose: () -> Unit,
    private val onDone: () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.events.collect { if (it == "done") onDone() else onClose() }
}
