package mapper

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Category
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.subscription.PremiumContentType
import network.AssetResponse

/** Maps the middleware's catalogue items to assets. */
class AssetResponseMapper {
    /**
     * By the item's type: "container" is a show, "episode" an episode, "category" a category tile,
     * and anything else a movie ("live" a live one). Images go through the resizer at [imageBaseUrl].
     */
    fun toAsset(item: AssetResponse, imageBaseUrl: String, containerId: String = ""): Asset {
        val images = images(imageBaseUrl, item.image)
        val premiumContentType = PremiumContentType.valueFor(item.requiredPackage)
        val liveStatus = LiveStatus.valueOf(item.liveStatus)
        return when (item.type.lowercase()) {
            "container" -> Show(
                id = item.id, title = item.title, description = item.description, images = images,
                premiumContentType = premiumContentType, isFamilySafe = item.familySafe, containerId = containerId,
            )
            "episode" -> Episode(
                id = item.id, title = item.title, description = item.description, images = images, duration = item.duration,
                episodeNumber = item.episodeNumber, seasonNumber = item.seasonNumber, tvShowId = item.showId, showTitle = item.showTitle,
                premiumContentType = premiumContentType, isFamilySafe = item.familySafe, containerId = containerId,
                mpegStreamingDetails = item.mpegStreamingDetails, cuePoints = item.cuePoints,
            )
            "category" -> Category(id = item.id, title = item.title, images = images, containerId = containerId)
            else -> Movie(
                id = item.id, title = item.title, description = item.description, images = images, duration = item.duration,
                live = item.type.equals("live", ignoreCase = true), premiumContentType = premiumContentType,
                isFamilySafe = item.familySafe, containerId = containerId, liveStatus = liveStatus,
                mpegStreamingDetails = item.mpegStreamingDetails, cuePoints = item.cuePoints, requiredConsentCode = item.requiredConsentCode, externalUrl = item.externalUrl,
            )
        }
    }

    companion object {
        /**
         * Banner, Backdrop and Poster of one image path: urlTemplate keeps "{transforms}" for the
         * resizer's transformations, url is the image as it is. An empty path gives empty urls.
         */
        fun images(imageBaseUrl: String, path: String): List<Image> {
            val base = imageBaseUrl.trimEnd('/') + "/"
            val file = path.trimStart('/')
            return listOf(Image.Type.Banner, Image.Type.Backdrop, Image.Type.Poster).map { type ->
                if (file.isEmpty()) Image(type) else Image(type, urlTemplate = "$base{transforms}/$file", url = "$base$file")
            }
        }
    }
}
