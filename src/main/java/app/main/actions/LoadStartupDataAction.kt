/*
 * Refreshes auth and telecom data, then the onboarding state, and then forwards every analytics
 * event.
 */
package app.main.actions

class LoadStartupDataAction(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        viewModel.refreshAuthAndTelecoms()
        viewModel.updateOnboardingState()
        // This collect suspends for as long as the events flow keeps emitting.
        viewModel.localAnalyticsDataSourceHelper.events.collect { viewModel.onAnalyticsEvent(it) }
    }
}
