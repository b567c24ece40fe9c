/*
 * Forwards every application state emitted by the observer to the view model.
 */
package app.main.actions

class ObserveAuthStateAction(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        viewModel.applicationObserver.state.collect { viewModel.onApplicationStateChanged(it) }
    }
}
