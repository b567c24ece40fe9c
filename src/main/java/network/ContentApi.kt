package network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.serialization.Serializable

/** A catalogue item as the middleware sends it; duration is in seconds, image a path on the image resizer. */
@Serializable
data class AssetResponse(
    val id: String,
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val type: String = "",
    val duration: Int = 0,
    val requiredPackage: Int = 0,
    val familySafe: Boolean = true,
    /** The partner whose content this is and whose consent it needs; empty for the app's own. */
    val requiredConsentCode: String = "",
    /** Where a partner's content opens. */
    val externalUrl: String? = null,
    val episodeNumber: Int = 0,
    val seasonNumber: Int = 0,
    val showId: String = "",
    val showTitle: String = "",
    val liveStatus: String = "NONE",
    val audioTracks: List<StreamTrackResponse> = emptyList(),
    val subtitleTracks: List<StreamTrackResponse> = emptyList(),
    val cuePoints: List<app1001.common.domain.model.CuePoint> = emptyList(),
    val mpegStreamingDetails: app1001.common.domain.model.MpegStreamDetails? = null,
) {
    /** The item's stream URL, as a partner's stream loader reads it. */
    val streamUrl: String get() = mpegStreamingDetails?.streamUrl.orEmpty()
}

/** An audio or subtitle track of an item's stream. */
@Serializable
data class StreamTrackResponse(val id: String, val label: String = "", val language: String = "")

/** A CMS container entry, its items resolved to catalogue items. */
@Serializable
data class ContainerResponse(
    val id: String = "",
    val title: String = "",
    val template: String = "carousel",
    val itemType: String = "portrait",
    val items: List<AssetResponse> = emptyList(),
    val query: String = "",
    val recommendationId: String = "",
    val viewAll: Boolean = false,
    val contentDiscovery: Boolean = false,
    val liveContent: Boolean = false,
    val type: String? = null,
    val linkPath: String? = null,
    val image: String? = null,
    val imageLandscape: String? = null,
    val topic: String? = null,
)

/** A season of a show, with its number of episodes. */
@Serializable
data class SeasonResponse(val id: String, val title: String = "", val seasonNumber: Int = 0, val showId: String = "", val episodeCount: Int = 0)

/** One page of catalogue items from [start], of [total]. */
@Serializable
data class ContentPageResponse(val items: List<AssetResponse> = emptyList(), val start: Int = 0, val total: Int = 0)

/** A TV channel as the guide sends it; its logo is a path on the image resizer. */
@Serializable
data class ChannelResponse(val id: String, val name: String = "", val number: Int = 0, val description: String = "", val logo: String = "", val country: String = "")

/** A programme of a channel's day; its times are in milliseconds since the epoch. */
@Serializable
data class ProgramResponse(
    val id: String,
    val channelId: String = "",
    val title: String = "",
    val description: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
)

/** The middleware's catalogue calls: CMS containers, content by query, search, assets and recommendations. */
class ContentApi(private val client: HttpClient) {
    suspend fun container(id: String, locale: String): ContainerResponse =
        client.get("cms/entries/$id") { parameter("locale", locale) }.body()

    suspend fun query(query: String, start: Int, size: Int, familySafe: Boolean): ContentPageResponse =
        client.get("content/query") {
            parameter("query", query)
            parameter("start", start)
            parameter("size", size)
            parameter("familySafe", familySafe)
        }.body()

    suspend fun search(query: String, start: Int, size: Int, locale: String): ContentPageResponse =
        client.get("content/search") {
            parameter("query", query)
            parameter("start", start)
            parameter("size", size)
            parameter("locale", locale)
        }.body()

    suspend fun channels(): List<ChannelResponse> = client.get("epg/channels").body()

    /** The programmes of the channel on the date (yyyy-mm-dd), or of every channel when none is named. */
    suspend fun programs(channelId: String?, date: String): List<ProgramResponse> =
        client.get("epg/programs") {
            if (channelId != null) parameter("channelId", channelId)
            parameter("date", date)
        }.body()

    suspend fun asset(id: String): AssetResponse = client.get("content/assets/$id").body()

    suspend fun seasons(showId: String): List<SeasonResponse> = client.get("content/shows/$showId/seasons").body()

    suspend fun episodes(showId: String, seasonId: String, start: Int, size: Int): ContentPageResponse =
        client.get("content/shows/$showId/seasons/$seasonId/episodes") {
            parameter("start", start)
            parameter("size", size)
        }.body()

    suspend fun recommendations(id: String, language: String): List<AssetResponse> =
        client.get("svod/recommendations/$id") { parameter("language", language) }.body()
}
