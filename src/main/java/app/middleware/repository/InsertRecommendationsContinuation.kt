/*
 * Saves every asset of a result locally as recommendation entities in a single insert call.
 */
package app.middleware.repository

import app.middleware.model.AssetsResult
import app1001.common.domain.model.RecommendationEntity

suspend fun MikaRepository.insertRecommendations(
    data: AssetsResult,
    assetType: String,
    assetId: String,
) {
    localDataSource.insertRecommendations(
        data.assets.map {
            // Asset type goes into submissionId and asset id into assetFilter.
            RecommendationEntity.toEntity(
                asset = it,
                submissionId = assetType,
                assetFilter = assetId,
            )
        },
    )
}
