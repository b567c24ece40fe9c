/*
 * Refreshes the user data in the device repository using the view model's device info.
 */
package app.main.actions

class RefreshUserDataAction(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        viewModel.deviceUseCase.repository.refreshUserData(deviceInfo = viewModel.deviceInfo)
    }
}
