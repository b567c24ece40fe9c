package app1001.common.domain.model

/**
 * Something the user asked to play, with the asset it plays. The local player is started with it
 * as an intent extra.
 */
interface Media : java.io.Serializable {
    val asset: Asset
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
 * An episode of a show.
 */
data class EpisodeMedia(override val asset: Episode) : Media

/**
 * A downloaded asset, played from the device.
 */
data class DownloadMedia(override val asset: Asset) : Media

/** The media an asset plays as: an episode as an episode of its show, anything else as itself. */
fun mediaOf(asset: Asset): Media = if (asset is Episode) EpisodeMedia(asset) else AssetMedia(asset)
