package app1001.common.domain.model.continueWatching

import kotlinx.serialization.Serializable

/** How far the user watched an asset, in whole seconds as text, as the middleware records it. */
@Serializable
data class ContinueWatchingBody(val contentId: String, val position: String)
