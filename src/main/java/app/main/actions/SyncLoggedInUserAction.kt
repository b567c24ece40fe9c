/*
 * Syncs data and then refreshes the account, but only for a logged-in user.
 */
package app.main.actions

class SyncLoggedInUserAction(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        // A user who is not logged in triggers neither call.
        if (!viewModel.authState.value.isLoggedIn()) return

        viewModel.syncUseCase.sync()
        viewModel.accountRepository.refreshAccount()
    }
}
