package app.cast.ui

import kotlinx.coroutines.CoroutineScope

/** Collects the view model's events for as long as the splash screen is shown. */
class EventsEffect(
    private val viewModel: GroupSpec,
    private val onComplete: () -> Unit,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.collect { event ->
            when (event) {
                SplashNavigation.Completed -> onComplete()
            }
        }
    }
}
