/*
 * Records in the onboarding local data source that user onboarding was shown.
 */
package app.main.actions

class UserOnboardingShownAction(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        viewModel.onboardingUseCase.repository.localDataSource.setUserOnboardingShown()
    }
}
