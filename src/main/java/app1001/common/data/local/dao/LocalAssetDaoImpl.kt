/*
 * Stores assets, cached episode lists, content pages and the user's favourite and watched records
 * in LocalSqlHelper's tables, each row holding its object as JSON. Readers come in two kinds: Flow
 * methods built on helper.observe, which query again on Dispatchers.IO after every write through
 * the same helper, even one to another table, and suspend methods that query once on IO. Every
 * writer goes through helper.write, whose single transaction and version bump wake those flows.
 */
package app1001.common.data.local.dao

import android.content.ContentValues
import app1001.common.data.local.LocalSqlHelper
import app1001.common.data.local.LocalSqlHelper.Companion.json
import app1001.common.data.local.LocalSqlHelper.Companion.key
import app1001.common.data.local.LocalSqlHelper.Companion.replace
import app1001.common.data.local.model.LocalAssetType
import app1001.common.data.local.model.UserLocalAssetEntity
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.Trailer
import content.ContentPage
import content.EpisodesBySeasonId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer

/**
 * LocalAssetDao over LocalSqlHelper. Assets are keyed by id; episode lists by showId, seasonId and
 * isReverse, and content pages by query, offset and pageSize, each read from the object's own
 * fields of those names; user rows by id and assetType. A user row counts as watched when its
 * isWatched is set, and the user lists come newest write first.
 */
class LocalAssetDaoImpl(private val helper: LocalSqlHelper) : LocalAssetDao {

    /**
     * The flag is matched as the text "true" or "false", the same text fields.key gives for the
     * stored object's boolean isReverse, so a reversed list and its forward list are two separate
     * rows.
     */
    override fun getEpisodesBySeasonId(showId: String, seasonId: String, isReverse: Boolean): Flow<EpisodesBySeasonId?> =
        helper.observe {
            helper.query(
                "episodes_by_season",
                "showId = ? AND seasonId = ? AND isReverse = ?",
                arrayOf(showId, seasonId, isReverse.toString())
            ).firstOrNull()?.let { json.decodeFromString(serializer<EpisodesBySeasonId>(), it) }
        }

    /**
     * Offset and pageSize are matched as decimal text; a page stored with offset 20 and pageSize
     * 10 is found only by offset 20 and pageSize 10, since the key holds all three values.
     */
    override fun getContentFromQuery(query: String, offset: Int, pageSize: Int): Flow<ContentPage?> =
        helper.observe {
            helper.query(
                "content_page",
                "query = ? AND pageOffset = ? AND pageSize = ?",
                arrayOf(query, offset.toString(), pageSize.toString())
            ).firstOrNull()?.let { json.decodeFromString(serializer<ContentPage>(), it) }
        }

    /**
     * Each asset getter emits null until a row with that id exists, then the decoded object, and
     * again after every later write.
     */
    override fun getTrailer(id: String): Flow<Trailer?> = observeAsset("trailer", Trailer.serializer(), id)

    override fun getMovie(id: String): Flow<Movie?> = observeAsset("movie", Movie.serializer(), id)

    override fun getEpisode(id: String): Flow<Episode?> = observeAsset("episode", Episode.serializer(), id)

    override fun getShow(id: String): Flow<Show?> = observeAsset("show", Show.serializer(), id)

    override fun getSeason(id: String): Flow<Season?> = observeAsset("season", Season.serializer(), id)

    /**
     * Reads once, newest write first; a list changed later does not update it, unlike
     * observeFavoritesUser.
     */
    override suspend fun getFavoritesUser(): List<UserLocalAssetEntity> =
        withContext(Dispatchers.IO) { users("isFavorite = 1", null) }

    override suspend fun getWatchedEpisodesUser(showId: String, assetType: LocalAssetType): List<UserLocalAssetEntity> =
        withContext(Dispatchers.IO) {
            // Here the caller picks the asset type, while observeWatchedEpisodesByShowUser fixes
            // it to EPISODE.
            users("showId = ? AND assetType = ? AND isWatched = 1", arrayOf(showId, assetType.name))
        }

    /**
     * Keyed by id and MOVIE, so the list holds at most one row; it is empty when the movie is not
     * watched or not recorded.
     */
    override fun observeWatchedMovieUser(id: String): Flow<List<UserLocalAssetEntity>> =
        helper.observe { users("id = ? AND assetType = ? AND isWatched = 1", arrayOf(id, LocalAssetType.MOVIE.name)) }

    override fun observeLatestWatchedItemsUser(): Flow<List<UserLocalAssetEntity>> =
        helper.observe { users("isWatched = 1", null) }

    override fun observeWatchedEpisodesByShowUser(showId: String): Flow<List<UserLocalAssetEntity>> =
        helper.observe {
            users("showId = ? AND assetType = ? AND isWatched = 1", arrayOf(showId, LocalAssetType.EPISODE.name))
        }

    override fun observeFavoritesUser(): Flow<List<UserLocalAssetEntity>> =
        helper.observe { users("isFavorite = 1", null) }

    /**
     * Any asset type with that id counts, so a movie and an episode sharing an id both land in
     * this list.
     */
    override fun observeFavoriteUser(id: String): Flow<List<UserLocalAssetEntity>> =
        helper.observe { users("id = ? AND isFavorite = 1", arrayOf(id)) }

    override suspend fun getMovieUser(id: String, assetType: LocalAssetType): UserLocalAssetEntity = user(id, assetType)

    override suspend fun getEpisodeUser(id: String, assetType: LocalAssetType): UserLocalAssetEntity = user(id, assetType)

    /** Throws serializer<EpisodesBySeasonId>()'s SerializationException until that class is @Serializable. */
    override suspend fun insertOrUpdateEpisodes(episodesBySeasonId: EpisodesBySeasonId) {
        // Encoding before helper.write means a failing object leaves the table untouched; a field
        // the object lacks is stored as empty text, so such lists share one key and replace one
        // another.
        val fields = json.encodeToJsonElement(serializer<EpisodesBySeasonId>(), episodesBySeasonId).jsonObject
        helper.write {
            replace("episodes_by_season", ContentValues().apply {
                put("showId", fields.key("showId"))
                put("seasonId", fields.key("seasonId"))
                put("isReverse", fields.key("isReverse"))
                put("json", fields.toString())
            })
        }
    }

    /** Throws serializer<ContentPage>()'s SerializationException until that class is @Serializable. */
    override suspend fun insertOrUpdateContentFromQuery(page: ContentPage) {
        val fields = json.encodeToJsonElement(serializer<ContentPage>(), page).jsonObject
        helper.write {
            replace("content_page", ContentValues().apply {
                put("query", fields.key("query"))
                put("pageOffset", fields.key("offset"))
                put("pageSize", fields.key("pageSize"))
                put("json", fields.toString())
            })
        }
    }

    /**
     * One timestamp and one transaction cover the whole list, so observers read once; with equal
     * updatedAt the later-written row gets the higher rowid, so a list [A, B] reads back as B then
     * A.
     */
    override suspend fun insertOrUpdateListUser(localAssetList: List<UserLocalAssetEntity>) {
        val now = System.currentTimeMillis()
        helper.write {
            localAssetList.forEach { replace("user_asset", userValues(it, now)) }
        }
    }

    override suspend fun insertOrUpdateUser(localAsset: UserLocalAssetEntity) {
        val now = System.currentTimeMillis()
        helper.write { replace("user_asset", userValues(localAsset, now)) }
    }

    override suspend fun deleteAllUser() {
        // A null where clause deletes every user row; the asset, page and episode tables keep
        // theirs.
        helper.write { delete("user_asset", null, null) }
    }

    override suspend fun addOrUpdateTrailer(trailer: Trailer) = putAsset("trailer", Trailer.serializer(), trailer.id, trailer)

    override suspend fun addOrUpdateMovie(movie: Movie) = putAsset("movie", Movie.serializer(), movie.id, movie)

    override suspend fun addOrUpdateEpisode(episode: Episode) = putAsset("episode", Episode.serializer(), episode.id, episode)

    override suspend fun addOrUpdateShow(show: Show) = putAsset("show", Show.serializer(), show.id, show)

    override suspend fun addOrUpdateSeason(season: Season) = putAsset("season", Season.serializer(), season.id, season)

    private fun <T> observeAsset(table: String, serializer: KSerializer<T>, id: String): Flow<T?> =
        helper.observe {
            helper.query(table, "id = ?", arrayOf(id)).firstOrNull()?.let { json.decodeFromString(serializer, it) }
        }

    /**
     * The row's key is the id argument, not read from the encoded object, unlike the episode and
     * page tables.
     */
    private suspend fun <T> putAsset(table: String, serializer: KSerializer<T>, id: String, value: T) {
        helper.write {
            replace(table, ContentValues().apply {
                put("id", id)
                put("json", json.encodeToString(serializer, value))
            })
        }
    }

    /**
     * Rows written in the same millisecond fall back to rowid, so the later insert comes first.
     */
    private fun users(selection: String?, args: Array<String>?): List<UserLocalAssetEntity> =
        helper.query("user_asset", selection, args, "updatedAt DESC, rowid DESC")
            .map { json.decodeFromString(UserLocalAssetEntity.serializer(), it) }

    /** The row stored for id and assetType; NoSuchElementException when there is none. */
    private suspend fun user(id: String, assetType: LocalAssetType): UserLocalAssetEntity =
        withContext(Dispatchers.IO) {
            // The primary key (id, assetType) allows at most one row, so firstOrNull picks it or
            // gives null.
            users("id = ? AND assetType = ?", arrayOf(id, assetType.name)).firstOrNull()
                ?: throw NoSuchElementException("No local ${assetType.name} row for id $id")
        }

    /**
     * The filter columns copy the entity so queries can match isFavorite = 1 and isWatched = 1
     * without decoding; updatedAt is the write time passed in, not a field of the entity.
     */
    private fun userValues(entity: UserLocalAssetEntity, updatedAt: Long) = ContentValues().apply {
        put("id", entity.id)
        put("assetType", entity.assetType.name)
        put("showId", entity.showId)
        put("isFavorite", if (entity.isFavorite) 1 else 0)
        put("isWatched", if (entity.isWatched) 1 else 0)
        put("updatedAt", updatedAt)
        put("json", json.encodeToString(UserLocalAssetEntity.serializer(), entity))
    }
}
