/*
 * Serializable item with a name, an image, a page id and a visibility flag; with no defaults,
 * decoding fails if any key is missing.
 */
package app1001.common.domain.model.mika

import kotlinx.serialization.Serializable

@Serializable
data class ContentDiscoveryItem(
	val name: String,
	val image: String,
	val pageId: String,
	val visible: Boolean,
)
