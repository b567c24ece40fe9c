package app1001.common.domain.model

import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.isp.ContentProviderMetadata

/** What a details screen offers on its asset: each is one button of the action row. */
sealed class Action {
    object Subscribe : Action()

    object Login : Action()

    object ComingSoon : Action()

    /** Free content for registered users: sign in to watch. */
    object WatchForFree : Action()

    /** Plays [asset]; a disabled play shows but takes no taps. */
    data class Play(val asset: MediaAsset, val isEnabled: Boolean = true) : Action()

    /** Plays on the content provider's own app. */
    data class ExternalContentPlay(val type: ContentProviderMetadata) : Action()

    /** Playing [asset] is restricted (family mode, consent). */
    data class RestrictedContentPlay(val asset: MediaAsset) : Action()

    data class Share(val asset: MediaAsset) : Action()

    data class Download(val asset: DownloadItemMovie) : Action()

    /** Adds [asset] to the favourites, or removes it when [isFavorite]. */
    data class Favorite(val asset: MediaAsset?, val isFavorite: Boolean) : Action()

    data class PlayTrailer(val trailer: Trailer) : Action()

    data class SeasonAndEpisode(val season: Season?, val episode: Episode?) : Action()
}
