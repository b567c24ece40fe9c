/*
 * Declares the local store for catalogue content (episodes of a season, paged query results,
 * trailers, movies, episodes, shows and seasons) and for per-user asset records such as favourites
 * and watched items. Content is read as a Flow whose value may be null and is written through
 * suspend upsert calls. User records are read either once, through suspend functions that return
 * lists, or continuously, through Flows of lists.
 */
package app1001.common.data.local.dao

import content.ContentPage
import content.EpisodesBySeasonId

import kotlinx.coroutines.flow.Flow

import app1001.common.data.local.model.LocalAssetType
import app1001.common.data.local.model.UserLocalAssetEntity
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.Trailer

interface LocalAssetDao {

    /**
     * The showId, seasonId and isReverse arguments together select the cached episode list, which
     * insertOrUpdateEpisodes fills.
     */
    fun getEpisodesBySeasonId(showId: String, seasonId: String, isReverse: Boolean): Flow<EpisodesBySeasonId?>

    /**
     * The offset and pageSize arguments pick one page of results for the query string, and
     * insertOrUpdateContentFromQuery stores that page.
     */
    fun getContentFromQuery(
            query: String,
            offset: Int,
            pageSize: Int
    ): Flow<ContentPage?>

    fun getTrailer(id: String): Flow<Trailer?>

    fun getMovie(id: String): Flow<Movie?>

    fun getEpisode(id: String): Flow<Episode?>

    fun getShow(id: String): Flow<Show?>

    fun getSeason(id: String): Flow<Season?>

    suspend fun getFavoritesUser(): List<UserLocalAssetEntity>

    /**
     * The asset type defaults to EPISODE, so callers filter on episodes unless they pass another
     * type.
     */
    suspend fun getWatchedEpisodesUser(showId: String, assetType: LocalAssetType = LocalAssetType.EPISODE) : List<UserLocalAssetEntity>

    fun observeWatchedMovieUser(id: String): Flow<List<UserLocalAssetEntity>>

    fun observeLatestWatchedItemsUser(): Flow<List<UserLocalAssetEntity>>

    fun observeWatchedEpisodesByShowUser(showId: String): Flow<List<UserLocalAssetEntity>>

    fun observeFavoritesUser(): Flow<List<UserLocalAssetEntity>>

    fun observeFavoriteUser(id: String): Flow<List<UserLocalAssetEntity>>

    /**
     * The asset type defaults to MOVIE, and the return type is non-null, so an implementation must
     * return a record or fail.
     */
    suspend fun getMovieUser(id: String, assetType: LocalAssetType = LocalAssetType.MOVIE): UserLocalAssetEntity

    suspend fun getEpisodeUser(id: String, assetType: LocalAssetType = LocalAssetType.EPISODE): UserLocalAssetEntity

    suspend fun insertOrUpdateEpisodes(episodesBySeasonId: EpisodesBySeasonId)

    suspend fun insertOrUpdateContentFromQuery(page: ContentPage)

    suspend fun insertOrUpdateListUser(localAssetList: List<UserLocalAssetEntity>)

    suspend fun insertOrUpdateUser(localAsset: UserLocalAssetEntity)

    suspend fun deleteAllUser()

    suspend fun addOrUpdateTrailer(trailer: Trailer)

    suspend fun addOrUpdateMovie(movie: Movie)

    suspend fun addOrUpdateEpisode(episode: Episode)

    suspend fun addOrUpdateShow(show: Show)

    suspend fun addOrUpdateSeason(season: Season)
}
