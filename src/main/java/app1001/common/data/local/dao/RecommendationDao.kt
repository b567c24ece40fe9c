/*
 * Declares storage for recommendation entities: a bulk insert, a full delete, and Flows filtered
 * by id and language.
 */
package app1001.common.data.local.dao

import kotlinx.coroutines.flow.Flow

import app1001.common.domain.model.RecommendationEntity

interface RecommendationDao {

    suspend fun insertAll(recommendations: List<RecommendationEntity>)

    suspend fun deleteData()

    /**
     * Both queries need a language, so entities stored under one language are not returned for
     * another.
     */
    fun getRecommendations(recommendationId: String, language: String): Flow<List<RecommendationEntity>>

    fun getAssetRecommendations(assetId: String, language: String): Flow<List<RecommendationEntity>>
}
