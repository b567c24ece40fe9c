/*
 * Converts a ContentReadyContinuation into a Movie or Show domain model, or null when the content
 * is not recognized. toMediaAsset first checks the general content type, then picks the model from
 * the external type. Both models get the same three images from buildImages, which joins the given
 * base URL with each path. Favorite state and tagline always start empty, and the plan comes from
 * the subscription plan id.
 */
package app.mapping

import app1001.common.domain.model.Image
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.subscription.PremiumContentType
import content.ContentReadyContinuation
import timber.log.Timber

object ContentMapper {

    @JvmStatic
    fun toMediaAsset(result: ContentReadyContinuation, cloudinaryUrl: String): MediaAsset? {
        // The first field of each pair wins when set. With neither plan id present, plan 0 is
        // used.
        val contentType = result.type ?: result.contentType
        val externalContentType = result.externalType ?: result.externalContentType
        val subscriptionPlanId = result.planId ?: result.subscriptionPlanId ?: 0
        // This is a case-sensitive substring test: "tvSeries" passes through "Serie", while
        // "episode" or "Movie" with a capital M returns null.
        if (!contentType.contains("movie") && !contentType.contains("container")
            && !contentType.contains("Serie") && !contentType.contains("Series")) {
            Timber.d("Unknown content type: $contentType")
            return null
        }
        // Passing the first check does not guarantee a result; an external type outside these four
        // strings also returns null.
        return when (externalContentType) {
            "Movie" -> {
                val images = buildImages(result, cloudinaryUrl)
                Movie(
                    id = result.id,
                    images = images,
                    releaseDate = result.releaseDate,
                    overview = result.overview ?: "",
                    tagline = "",
                    isFavorite = false,
                    plan = PremiumContentType.valueFor(subscriptionPlanId, false, false, false, false, false, "")
                )
            }
            "Series", "TV Show", "Serie" -> {
                val images = buildImages(result, cloudinaryUrl)
                // Only the exact string "TV Show" yields TV_SHOW; "Series" and "Serie" both map to
                // SERIES.
                val type = if (externalContentType == "TV Show") ShowSubType.TV_SHOW else ShowSubType.SERIES
                Show(
                    id = result.id,
                    images = images,
                    releaseDate = result.releaseDate,
                    overview = result.overview ?: "",
                    tagline = "",
                    isFavorite = false,
                    plan = PremiumContentType.valueFor(subscriptionPlanId, false, false, false, false, false, ""),
                    type = type,
                )
            }
            else -> {
                Timber.d("Unknown content type external: $externalContentType")
                null
            }
        }
    }

    @JvmStatic
    fun buildImages(result: ContentReadyContinuation, cloudinaryUrl: String): List<Image> {
        // Always returns three images in the order Banner, Backdrop, Poster. With base "B/" and
        // path "p.jpg", urlTemplate is "B/{transforms}/p.jpg" and url is "B/p.jpg". A null path
        // gives empty strings for both.
        return buildList {
            add(Image(Image.Type.Banner, urlTemplate = result.bannerPath?.let { "$cloudinaryUrl{transforms}/$it" } ?: "", url = result.bannerPath?.let { "$cloudinaryUrl$it" } ?: ""))
            add(Image(Image.Type.Backdrop, urlTemplate = result.backdropPath?.let { "$cloudinaryUrl{transforms}/$it" } ?: "", url = result.backdropPath?.let { "$cloudinaryUrl$it" } ?: ""))
            add(Image(Image.Type.Poster, urlTemplate = result.posterPath?.let { "$cloudinaryUrl{transforms}/$it" } ?: "", url = result.posterPath?.let { "$cloudinaryUrl$it" } ?: ""))
        }
    }
}
