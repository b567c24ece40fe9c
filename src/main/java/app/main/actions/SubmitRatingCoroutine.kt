/*
 * Submits the event's rating for the user id currently held by the holder.
 */
package app.main.actions

internal suspend fun MainViewModel.submitRating(event: MainEvent.SubmitRating) {
    val userId = userIdHolder.state.value.content.value
    contentRatingController.submitRating(userId, event.rating)
}
