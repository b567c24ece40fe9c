/*
 * Submits a rating for one content item, using the status and score given at construction.
 */
package app.account

import app1001.common.domain.model.rating.RatingStatus

class RatingStatusChecker(
    private val service: AuthRepository,
    private val contentId: String,
    private val initialStatus: RatingStatus,
    private val initialScore: Int,
) {
    suspend fun check(): Result<Boolean> = runCatchingWithLog {
        val response = service.ratingApi().submitRating(contentId, initialStatus, initialScore)
        // Only an exact, case-sensitive "ok" gives true; any other status gives false.
        response.status == "ok"
    }
}
