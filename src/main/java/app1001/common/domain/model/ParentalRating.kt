package app1001.common.domain.model

import kotlinx.serialization.Serializable

/** An asset's age rating under a rating scheme (e.g. the scheme's name and "12"). */
@Serializable
data class ParentalRating(val scheme: String = "", val value: String = "")
