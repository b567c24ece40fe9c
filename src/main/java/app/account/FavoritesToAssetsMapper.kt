/*
 * Loads the user's favourites from the session API and turns each one into a MediaAsset marked as
 * a favourite: a Show for container items and a Movie for everything else. Every item needs an
 * image resizer URL, taken from the current config or awaited from the config flow.
 */
package app.account

import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.service.login.model.FavoriteItem
import kotlinx.coroutines.flow.first
import mapper.toImageUrls

/** The favourites as assets: the body ConfigLoadCoroutine runs in its supervisor scope. */
internal suspend fun FavoritesToAssetsMapper(repository: MiddlewareApi): List<MediaAsset> = repository.mapFavoritesToAssets()

/**
 * Output order follows the favourites list. An empty list returns an empty list without reading
 * the config, because the resizer lookup only runs inside map for each item.
 */
internal suspend fun MiddlewareApi.mapFavoritesToAssets(): List<MediaAsset> {
    // Each item uses the current resizer URL, or waits for the first config with a non-empty URL
    // when the current one is empty.
    return sessionApi().getFavorites().map { favorite ->
        favorite.toMediaAsset(
            imageResizerServiceUrl = configRepository.configFlow.value.services.imageResizerServiceUrl.ifEmpty { null }
                ?: configRepository.configFlow.first { it.services.imageResizerServiceUrl.isNotEmpty() }.services.imageResizerServiceUrl
        )
    }
}

private fun FavoriteItem.toMediaAsset(imageResizerServiceUrl: String): MediaAsset {
    val imageUrls = toImageUrls(
        imageResizerServiceUrl = imageResizerServiceUrl
    )

    // Only requiredPackage affects the premium type; every other argument is fixed to false or an
    // empty string.
    val premiumContentType = PremiumContentType.valueFor(requiredPackage, false, false, false, false, false, "")

    // The type match ignores case, so "Container" also yields a Show. Any other value, including a
    // blank one, falls through to a Movie, which gets no subType. A null consent code becomes "",
    // and the login level is always "".
    return when (assettypeinternal.lowercase()) {
        "container" -> Show(
            id = id,
            title = name,
            imageUrls = imageUrls,
            isFavorite = true,
            premiumContentType = premiumContentType,
            isFamilySafe = this.isFamilySafe,
            requiredConsentCode = this.requiredConsentCode ?: "",
            requiredLoginLevel = "",
            reverseOrder = reverseOrder,
            subType = ShowSubType.getSubtype(assettypeexternal),
        )
        else ->  Movie(
            id = id,
            title = name,
            imageUrls = imageUrls,
            isFavorite = true,
            premiumContentType = premiumContentType,
            isFamilySafe = this.isFamilySafe,
            requiredConsentCode = this.requiredConsentCode ?: "",
            requiredLoginLevel = "",
            reverseOrder = reverseOrder,
        )
    }
}
