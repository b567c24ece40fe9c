package app.mika.datasource

import app.assets.AssetsResult
import app.content.model.SmallPlaylist
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Program
import java.time.LocalDate
import app1001.common.domain.model.Season
import app1001.common.domain.model.cms.Container

/** The middleware's catalogue calls that the content repository makes. Sizes and starts count items. */
interface MikaRemoteDataSource {
    suspend fun getUserPlaylists(userId: String, sort: String, query: String): Result<List<SmallPlaylist>>

    suspend fun getHomeFeed(): Result<Any>

    /** A page of the season's episodes. */
    suspend fun getVideos(showId: String, seasonId: String, includeEnglish: Boolean, start: Int, size: Int): Result<AssetsResult<Episode>>

    /** The user's recommendations [assetType] in the language [assetFilter]. */
    suspend fun fetchUserAssets(userId: String, assetType: String, assetFilter: String): Result<List<Any>>

    /** The CMS container entry with its items. */
    suspend fun getContainer(id: String, locale: String): Result<Container>

    /** A page of the catalogue items the query selects; family-safe items only when [familySafe]. */
    suspend fun getContainerContent(query: String, start: Int, size: Int, familySafe: Boolean): Result<AssetsResult<Asset>>

    /** A page of the catalogue items whose titles hold [query], in [locale]. */
    suspend fun search(query: String, start: Int, size: Int, locale: String): Result<AssetsResult<Asset>>

    /** The TV guide's channels. */
    suspend fun getChannels(): Result<List<Channel>>

    /** The programmes of the channel (every channel's when null) on the date. */
    suspend fun getPrograms(channelId: String?, date: LocalDate): Result<List<Program>>

    /** One catalogue item. */
    suspend fun getAsset(id: String): Result<Asset>

    /** The show's seasons. */
    suspend fun getSeasons(showId: String): Result<List<Season>>
}
