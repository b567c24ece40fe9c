/*
 * Refreshes ratings for the user id currently held by the user id holder.
 */
package app.main.actions

internal suspend fun MainViewModel.refreshRating() {
    val userId = userIdHolder.state.value.content.value
    contentRatingController.refreshRating(userId)
}
