package app.cast

import app1001.common.domain.model.Media
import resources.StringResourceProvider

/** The media's cast metadata (MediaMetadataKt.kt's toMediaMetadata), by the name the cast loader calls it. */
object MediaMetadataKt {
    fun toMediaMetadata(media: Media, stringResourceProvider: StringResourceProvider) = media.toMediaMetadata(stringResourceProvider)
}
