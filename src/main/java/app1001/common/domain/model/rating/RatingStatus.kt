package app1001.common.domain.model.rating

import kotlinx.serialization.Serializable

/** The user's answer to the rating prompt: a rating, or "ask me later". */
@Serializable enum class RatingStatus { RATED, ASK_LATER }
