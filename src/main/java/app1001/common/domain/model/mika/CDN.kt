/*
 * Serializable pair of a URL and a name; both default to empty strings, so kotlinx.serialization
 * can decode input that omits either key.
 */
package app1001.common.domain.model.mika

import kotlinx.serialization.Serializable

@Serializable
data class CDN(
	val url: String = "",
	val name: String = ""
)
