package app1001.common.domain.model

/**
 * Something the user asked to play, with the asset it plays. The local player is started with it
 * as an intent extra.
 */
interface Media : java.io.Serializable {
    val asset: Asset

    /** Where the user stopped watching the asset, in seconds. */
    val progressInSeconds: Int get() = (asset as? Movie)?.progressInSeconds ?: (asset as? Episode)?.progressInSeconds ?: 0

    /** Whether something plays after this media (an episode's next episode). */
    fun hasNext(): Boolean = false
}

/**
 * A trailer of the asset. Anonymous users may watch it without logging in.
 */
data class TrailerMedia(override val asset: Asset) : Media

/**
 * The asset itself.
 */
data class AssetMedia(override val asset: Asset) : Media

/**
 * An episode of a show, and the season's next episode once it is known.
 */
data class EpisodeMedia(override val asset: Episode, val next: Episode? = null) : Media {
    override fun hasNext(): Boolean = next != null
}

/**
 * A downloaded asset, played from the device.
 */
data class DownloadMedia(override val asset: Asset) : Media

/** The media an asset plays as: an episode as an episode of its show, anything else as itself. */
fun mediaOf(asset: Asset): Media = if (asset is Episode) EpisodeMedia(asset) else AssetMedia(asset)

/** The same, under the name compiled code calls it by. */
fun createMedia(asset: Asset): Media = mediaOf(asset)
