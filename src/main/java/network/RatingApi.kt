/*
 * Wraps three middleware rating calls on the given client: a GET asking whether to show the rating
 * prompt, a GET fetching the id to rate, and a POST sending the user's answer. Each response
 * decodes into the small serializable classes below, whose defaults fill any field the JSON lacks.
 */
package network

import app1001.common.domain.model.rating.RatingStatus
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.Serializable

/** The middleware's content rating calls: whether to prompt, the content to rate, and the user's answer. */
class RatingApi(private val client: HttpClient) {
    /**
     * A body without showContent reads as false, so no prompt.
     */
    suspend fun fetchVisibility(key: String): RatingVisibility =
        client.get("svod/rating/visibility") { parameter("key", key) }.body()

    suspend fun fetchRatingId(partnerId: String, profileId: String, ratingSource: String, ratingOrigin: String): RatingIdResponse =
        client.get("svod/rating/id") {
            // ratingSource and ratingOrigin go out under the query names source and origin.
            parameter("partnerId", partnerId)
            parameter("profileId", profileId)
            parameter("source", ratingSource)
            parameter("origin", ratingOrigin)
        }.body()

    suspend fun submitRating(contentId: String, status: RatingStatus, score: Int): RatingSubmitResponse =
        client.post("svod/rating") { setBody(RatingBody(contentId, status, score)) }.body()
}

@Serializable data class RatingVisibility(val showContent: Boolean = false)

/**
 * The id is nested twice (response.ratingId?.ratingId) and is null when either level is absent.
 */
@Serializable data class RatingIdResponse(val ratingId: RatingId? = null)

@Serializable data class RatingId(val ratingId: String? = null)

@Serializable data class RatingBody(val contentId: String, val status: RatingStatus, val score: Int)

@Serializable data class RatingSubmitResponse(val status: String = "")
