package app1001.common.data.local.datasource

import app1001.common.data.local.dao.LocalAssetDao
import app1001.common.data.local.dao.RecommendationDao
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app1001.common.domain.model.RecommendationEntity
import app1001.common.domain.model.account.UserCredentials
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import storage.AuthTokenManager

class LocalDataSourceImpl(
    val localAssetDao: LocalAssetDao,
    val recommendationDao: RecommendationDao,
    val localAssetMapper: LocalAssetMapper,
    val authTokenManager: AuthTokenManager,
) {
    /** The stored movie with the user's watched progress; null while it is not watched or not stored. */
    fun observeWatchedMovie(id: String): Flow<Movie?> =
        combine(localAssetDao.observeWatchedMovieUser(id), localAssetDao.getMovie(id)) { records, movie ->
            records.firstOrNull()?.let { record -> movie?.copy(progressInSeconds = record.progressInSeconds) }
        }

    /** Whether the user marked the asset a favourite. */
    fun observeFavoriteContent(id: String): Flow<Boolean> = localAssetDao.observeFavoriteUser(id).map { it.isNotEmpty() }

    /** The show's watched episodes that are stored, with the user's progress. */
    fun observeWatchedEpisodes(showId: String): Flow<List<Episode>> =
        localAssetDao.observeWatchedEpisodesByShowUser(showId).map { records ->
            records.mapNotNull { record -> localAssetDao.getEpisode(record.id).first()?.copy(progressInSeconds = record.progressInSeconds) }
        }

    /** The recommendations kept for the asset [assetId] (of [assetType]). */
    fun getAssetRecommendations(assetType: String, assetId: String): Flow<List<RecommendationEntity>> =
        recommendationDao.getAssetRecommendations(assetId, "")

    suspend fun insertRecommendations(recommendations: List<RecommendationEntity>) = recommendationDao.insertAll(recommendations)

    /** The signed-in user's profile, as last saved; null before any. */
    val userProfile = MutableStateFlow<UserCredentials?>(null)

    fun saveUserProfile(profile: UserCredentials) {
        userProfile.value = profile
    }
}
