/*
 * Syncs the content rating controller with the current profile value held in profileState.
 */
package app.main.actions

class SyncUserStatus(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.contentRatingController.sync(viewModel.profileState.value.profile.value)
    }
}
