/*
 * Builds the Google Cast MediaMetadata for a media item: an episode becomes TV-show metadata with
 * series title, season, episode number, title and a formatted subtitle, while anything else
 * becomes movie metadata with its description as subtitle. Both kinds then get the poster image
 * when it has a URL.
 */
package app.cast

import android.net.Uri

import app1001.common.domain.model.EpisodeMedia
import app1001.common.domain.model.Image
import app1001.common.domain.model.Media

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage

import images.imageOfType
import media.CastMediaType
import resources.StringResourceProvider

import tv.app1001.android.R

fun Media.toMediaMetadata(stringResourceProvider: StringResourceProvider, ): MediaMetadata {
    val mediaType: CastMediaType = if (this is EpisodeMedia) CastMediaType.TV_SHOW else CastMediaType.MOVIE
    // Each media type's position matches its MediaMetadata.MEDIA_TYPE_* value
    val contentType: Int = mediaType.ordinal
    val metaData = MediaMetadata(contentType)
    val visibility: Boolean = this is EpisodeMedia
    if (visibility) {
        this
        metaData.putString(
            /* key = */ MediaMetadata.KEY_SERIES_TITLE,
            /* value = */ this.asset.showTitle
        )
        metaData.putInt(
            /* key = */ MediaMetadata.KEY_SEASON_NUMBER,
            /* value = */ this.asset.seasonNumber
        )
        metaData.putInt(MediaMetadata.KEY_EPISODE_NUMBER, /* value = */ this.asset.episodeNumber)
        metaData.putString(/* key = */ MediaMetadata.KEY_TITLE, /* value = */ this.asset.title)
        // The subtitle comes from the seasonAndEpisodeWithNumber string resource, formatted by the
        // provider with the episode's asset.
        val subtitle: String = stringResourceProvider.get(
            R.string.seasonAndEpisodeWithNumber,
            this.asset
        )
        metaData.putString(MediaMetadata.KEY_SUBTITLE, /* value = */ subtitle)
    } else {
        metaData.putString(/* key = */ MediaMetadata.KEY_TITLE, /* value = */ this.asset.title)
        metaData.putString(/* key = */ MediaMetadata.KEY_SUBTITLE, /* value = */ this.asset.description)
    }
    val imageUrl: String = this.asset.images.imageOfType(Image.Type.Poster).url
    // An empty poster URL adds no image, so the metadata may carry none.
    if (imageUrl.isNotEmpty()) {
        metaData.addImage(WebImage(Uri.parse(imageUrl)))
    }
    return metaData
}
