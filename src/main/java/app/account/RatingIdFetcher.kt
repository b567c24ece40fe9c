/*
 * Looks up a rating id for a partner, profile, rating source and origin.
 */
package app.account

class RatingIdFetcher(
    private val service: AuthRepository,
    private val partnerId: String,
    private val profileId: String,
    private val ratingSource: String,
    private val ratingOrigin: String,
) {
    suspend fun fetch(): Result<String?> = runCatchingWithLog {
        val response = service.ratingApi().fetchRatingId(partnerId, profileId, ratingSource, ratingOrigin)
        // The result is null when either the outer or the nested ratingId is absent.
        response.ratingId?.ratingId
    }
}
