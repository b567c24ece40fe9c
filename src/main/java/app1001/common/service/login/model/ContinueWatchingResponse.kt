package app1001.common.service.login.model

import kotlinx.serialization.Serializable

/** The answer of svod/accounts/continue-watching. */
@Serializable
data class ContinueWatchingResponse(val data: List<ContinueWatchingItem> = emptyList())

/** One unfinished item; duration and progress are in seconds. */
@Serializable
data class ContinueWatchingItem(
    val contentId: String,
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val duration: Int = 0,
    val progressInSeconds: Int = 0,
    val episodeNumber: Int = 0,
    val seasonNumber: Int = 0,
    val assetTypeInternal: String = "",
) {
    /** The poster through the image resizer at [baseUrl]. */
    fun posterUrl(baseUrl: String): String = baseUrl.trimEnd('/') + "/" + image.trimStart('/')
}
