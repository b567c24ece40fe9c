package app1001.common.data.local.model

import kotlinx.serialization.Serializable

/**
 * A user's record of one asset: whether it is a favourite, whether it was watched and how far.
 * Episode rows carry the id of their show.
 */
@Serializable
data class UserLocalAssetEntity(
    val id: String,
    val assetType: LocalAssetType = LocalAssetType.MOVIE,
    val showId: String = "",
    val isFavorite: Boolean = false,
    val isWatched: Boolean = false,
    val progressInSeconds: Int = 0,
)
