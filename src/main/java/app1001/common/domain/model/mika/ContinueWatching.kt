/*
 * Serializable pair of a base URL and an integer progress value, defaulting to an empty string and
 * zero when the keys are absent.
 */
package app1001.common.domain.model.mika

import kotlinx.serialization.Serializable

@Serializable
data class ContinueWatching(
	val baseUrl: String = "",
	val progressPercentage: Int = 0
)
