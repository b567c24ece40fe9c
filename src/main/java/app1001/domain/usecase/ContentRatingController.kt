package app1001.domain.usecase

import app.account.AuthRepository
import app.account.RatingIdFetcher
import app.account.RatingStatusChecker
import app.account.fetchRatingVisibilityRunner
import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.rating.RatingStatus
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the content rating prompt is due: the backend says so for the user and names the content
 * to rate. A rating or "ask me later" closes the prompt and is sent for that content.
 */
open class ContentRatingController {
    private val mutableRatingFlow = MutableStateFlow(false)
    val ratingFlow: StateFlow<Boolean> = mutableRatingFlow.asStateFlow()

    // The content the prompt asks about; empty while none is due.
    private var contentId = ""

    /** The repository the rating calls run on; none, no prompt. */
    protected open val repository: AuthRepository? get() = null

    suspend fun refreshRating(userId: String) {
        val api = repository ?: return
        val due = userId.isNotEmpty() && coroutineScope { fetchRatingVisibilityRunner(userId, api) }.getOrDefault(false)
        contentId = if (due) RatingIdFetcher(api, PARTNER_ID, userId, RATING_SOURCE, RATING_ORIGIN).fetch().getOrNull().orEmpty() else ""
        mutableRatingFlow.value = contentId.isNotEmpty()
    }

    suspend fun submitRating(@Suppress("UNUSED_PARAMETER") userId: String, rating: Rating) = answer(RatingStatus.RATED, rating.score)

    suspend fun askLater() = answer(RatingStatus.ASK_LATER, 0)

    private suspend fun answer(status: RatingStatus, score: Int) {
        val api = repository ?: return
        if (contentId.isEmpty()) return
        mutableRatingFlow.value = false
        RatingStatusChecker(api, contentId, status, score).check()
        contentId = ""
    }

    private companion object {
        const val PARTNER_ID = "mobile"
        const val RATING_SOURCE = "app"
        const val RATING_ORIGIN = "android"
    }
}
